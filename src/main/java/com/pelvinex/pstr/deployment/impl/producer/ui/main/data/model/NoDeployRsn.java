/*
 * Holds a non-deployment flag with a reason and a remark, and moves them between components as a
 * Parcel or through Java serialization. writeToParcel and the Parcel constructor must use the same
 * field order: the flag as an int, then reason, then remark.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class NoDeployRsn implements Serializable, Cloneable, Parcelable {
   /**
    * Required by Parcelable; it rebuilds instances through the Parcel constructor.
    */
   public static final Parcelable.Creator<NoDeployRsn> CREATOR = new Parcelable.Creator<NoDeployRsn>() {
      @Override
      public NoDeployRsn createFromParcel(Parcel source) {
         Intrinsics.checkNotNullParameter(source, "source");
         return new NoDeployRsn(source);
      }

      @Override
      public NoDeployRsn[] newArray(int size) {
         return new NoDeployRsn[size];
      }
   };
   /**
    * Holds no state or methods; the marker constructor only delegates to the private one.
    */
   public static final NoDeployRsn.Companion Companion = new NoDeployRsn.Companion((DefaultConstructorMarker) null);
   private boolean nonDploy;
   private String reason;
   private String remark;

   public NoDeployRsn() {
      this.reason = "";
      this.remark = "";
   }

   public NoDeployRsn(Parcel source) {
      this();
      Intrinsics.checkNotNullParameter(source, "source");
      // Any non-zero int reads as true, which matches the 1 or 0 written by writeToParcel.
      this.nonDploy = source.readInt() != 0;
      // Unlike remark, reason is stored exactly as read, so it can end up null.
      this.reason = source.readString();
      String remarkValue = source.readString();
      if (remarkValue == null) {
         remarkValue = "";
      }

      this.remark = remarkValue;
   }

   /**
    * Makes a field-by-field copy through Object.clone, which is permitted because the class
    * implements Cloneable; both strings are shared with the copy.
    */
   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final boolean getNonDploy() {
      return this.nonDploy;
   }

   public final String getReason() {
      return this.reason;
   }

   public final String getRemark() {
      return this.remark;
   }

   public final void setNonDploy(boolean nonDploy) {
      this.nonDploy = nonDploy;
   }

   public final void setReason(String reason) {
      this.reason = reason;
   }

   public final void setRemark(String remark) {
      // remark must be non-null, while setReason accepts null.
      Intrinsics.checkNotNullParameter(remark, "<set-?>");
      this.remark = remark;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "dest");
      dest.writeInt(this.getNonDploy() ? 1 : 0);
      dest.writeString(this.getReason());
      dest.writeString(this.getRemark());
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
