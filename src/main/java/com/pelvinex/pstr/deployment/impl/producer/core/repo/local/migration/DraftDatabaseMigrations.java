/*
 * Holds the Room schema migrations for the local draft database, each kept as one static Migration
 * instance handed out by a getter. Version 15 to 16 rebuilds the four draft tables from scratch,
 * so any draft rows stored under version 15 are gone afterwards. Version 16 to 17 only adds one
 * flag column to the deployment entry table. When Room upgrades a version 15 database it runs both
 * steps in sequence.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DraftDatabaseMigrations {

  /**
   * Tables are dropped before being recreated, so the CREATE IF NOT EXISTS statements below build
   * the new layout rather than keeping an old table with the same name.
   */
  private static final androidx.room.migration.Migration migration15To16 =
      new androidx.room.migration.Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
          Intrinsics.checkNotNullParameter(database, "database");
          database.execSQL("DROP TABLE IF EXISTS Draft_DeploymentEntry");
          database.execSQL("DROP TABLE IF EXISTS Draft_PosItem");
          database.execSQL("DROP TABLE IF EXISTS Draft_Competitor");
          database.execSQL("DROP TABLE IF EXISTS Draft_PaymentOption");
          // The parent table is created first because the three child tables below declare foreign
          // keys on its draftId column.
          database.execSQL(
              "CREATE TABLE IF NOT EXISTS `Draft_DeploymentEntry` (`draftId` TEXT NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `userName` TEXT, `deploymentId` TEXT, `tskId` TEXT, `merchantName` TEXT, `contactPersonName` TEXT NOT NULL, `designation` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isContactlessAvailable` INTEGER NOT NULL, `note` TEXT, `merchantID` TEXT, `merchantTypeID` TEXT, `subMerchantTypeID` TEXT, `acceptVisa` TEXT, `mrchnContactInfo` TEXT, `feedBack` TEXT, `imagesLocalStorageJsonArrayString` TEXT, `nonDploy` INTEGER, `reason` TEXT, `remark` TEXT, `outletId` TEXT, `outletLat` REAL NOT NULL, `outletLon` REAL NOT NULL, `outletName` TEXT, `country` TEXT, `zone` TEXT, `address` TEXT, `postalCode` TEXT, PRIMARY KEY(`draftId`))");
          // Each POS row is keyed by draft, location and item together. Deleting a draft entry
          // cascades to its rows here and in the two tables below.
          database.execSQL(
              "CREATE TABLE IF NOT EXISTS `Draft_PosItem` (`deploymentID` TEXT NOT NULL, `posLocationID` TEXT NOT NULL, `posItemID` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`deploymentID`, `posLocationID`, `posItemID`), FOREIGN KEY(`deploymentID`) REFERENCES `Draft_DeploymentEntry`(`draftId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          // Indexes the foreign key column, which serves the lookups and cascade deletes by draft.
          database.execSQL(
              "CREATE INDEX IF NOT EXISTS `index_Draft_PosItem_deploymentID` ON `Draft_PosItem` (`deploymentID`)");
          database.execSQL(
              "CREATE TABLE IF NOT EXISTS `Draft_Competitor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deploymentID` TEXT NOT NULL, `competitorID` TEXT NOT NULL, `posItemID` TEXT, FOREIGN KEY(`deploymentID`) REFERENCES `Draft_DeploymentEntry`(`draftId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          database.execSQL(
              "CREATE INDEX IF NOT EXISTS `index_Draft_Competitor_deploymentID` ON `Draft_Competitor` (`deploymentID`)");
          database.execSQL(
              "CREATE TABLE IF NOT EXISTS `Draft_PaymentOption` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deploymentID` TEXT NOT NULL, `optionID` TEXT NOT NULL, FOREIGN KEY(`deploymentID`) REFERENCES `Draft_DeploymentEntry`(`draftId`) ON UPDATE NO ACTION ON DELETE CASCADE)");
          database.execSQL(
              "CREATE INDEX IF NOT EXISTS `index_Draft_PaymentOption_deploymentID` ON `Draft_PaymentOption` (`deploymentID`)");
        }
      };

  public static final androidx.room.migration.Migration getMigration15To16() {
    return migration15To16;
  }

  private static final androidx.room.migration.Migration migration16To17 = new androidx.room.migration.Migration(16, 17) {
      @Override
      public void migrate(SupportSQLiteDatabase database) {
          Intrinsics.checkNotNullParameter(database, "database");
          // DEFAULT 0 lets the NOT NULL column be added to a table that already has rows, and
          // existing drafts get 0.
          database.execSQL("ALTER TABLE `Draft_DeploymentEntry` ADD COLUMN `isScheduleTaskOutletUpdated` INTEGER NOT NULL DEFAULT 0");
      }
  };

  public static final androidx.room.migration.Migration getMigration16To17() {
      return migration16To17;
  }
}
