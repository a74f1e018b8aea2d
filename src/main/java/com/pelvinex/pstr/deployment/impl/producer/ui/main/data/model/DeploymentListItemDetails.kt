/*
 * Holds the text and contactless details of one deployment list item and flattens them to and from
 * an Android Parcel. writeToParcel writes the fourteen fields in declaration order and
 * CREATOR.createFromParcel reads them back in that same order. Adding, removing or reordering a
 * field therefore means changing both methods together.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

import android.os.Parcel
import android.os.Parcelable

data class DeploymentListItemDetails(
    val merchName: String?,
    val outletName: String?,
    val contactPerson: String?,
    val designation: String?,
    val posDetails: String?,
    val comptDetails: String?,
    val isContactless: Boolean?,
    val contactlessDetails: String?,
    val note: String?,
    val cntcInfo: String?,
    val comptrFdbk: String?,
    val visaAcptnc: String?,
    val nonDployRsn: String?,
    val remrk: String?
): Parcelable {
    // The remaining detail fields start out empty.
    constructor(
        merchName: String?,
        outletName: String?,
        contactPerson: String?,
        designation: String?,
        posDetails: String?,
        comptDetails: String?,
        isContactless: Boolean?,
        contactlessDetails: String?
    ) : this(
        merchName,
        outletName,
        contactPerson,
        designation,
        posDetails,
        comptDetails,
        isContactless,
        contactlessDetails,
        "",
        "",
        "",
        "",
        "",
        ""
    )

    /**
     * Named CREATOR so the platform can find it by that name when rebuilding the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeploymentListItemDetails> {
        override fun createFromParcel(parcel: Parcel): DeploymentListItemDetails {
            return DeploymentListItemDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A zero flag means isContactless was null, and no value int follows it.
                    null
                } else {
                    // Otherwise a second int holds the value, and any nonzero reading counts as
                    // true.
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        // Returns an array of nulls for the caller to fill.
        override fun newArray(size: Int): Array<DeploymentListItemDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(merchName)
        out.writeString(outletName)
        out.writeString(contactPerson)
        out.writeString(designation)
        out.writeString(posDetails)
        out.writeString(comptDetails)
        // A presence flag precedes the nullable boolean value.
        out.writeInt(if (isContactless == null) 0 else {
            // This call runs while the outer argument is being evaluated, so the flag goes out
            // before the value: true writes 1,1, false writes 1,0 and null writes a single 0.
            out.writeInt(1)
            if (isContactless) 1 else 0
        })
        out.writeString(contactlessDetails)
        // For objects made by the short constructor, these writes send empty strings, which read
        // back as empty strings rather than null.
        out.writeString(note)
        out.writeString(cntcInfo)
        out.writeString(comptrFdbk)
        out.writeString(visaAcptnc)
        out.writeString(nonDployRsn)
        out.writeString(remrk)

    }
}
