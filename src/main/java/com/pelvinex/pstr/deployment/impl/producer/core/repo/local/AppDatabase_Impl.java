/*
 * Builds the Room database behind AppDatabase: it creates, checks and drops thirteen tables, hands
 * out one DAO object per DAO type, and lists the tables and type converters Room needs.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks Room runs when a file is
 * created, migrated, checked and opened. onOpen keeps the live connection, turns on foreign keys
 * for the draft tables' cascades, and starts the invalidation tracker, which watches the same
 * thirteen table names that clearAllTables empties. The DDL in createAllTables and the expected
 * TableInfo objects in onValidateSchema describe the same columns, keys and indices, so a change
 * to one must be made to the other.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelvinex.pstr.deployment.draft.store.DeploymentStore;
import com.pelvinex.pstr.deployment.draft.store.DraftEntryDaoImpl;
import com.pelvinex.pstr.deployment.draft.store.DraftMarker;
import com.pelvinex.pstr.deployment.draft.store.NoOpMarker;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.CompetitorDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.CompetitorDaoImpl;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.CountryDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.CountryDaoImpl;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.DropDownValueDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.DropDownValueDaoImpl;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.LookupDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.MerchantTypeDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.MerchantTypeDaoImpl;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.PaymentOptionDaoImpl;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemDaoImpl;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemGroupDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemGroupDaoImpl;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemLocationDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.POSItemLocationDaoImpl;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.PosDao;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.dao.ZoneDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of {@link AppDatabase}.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and its accessor fills it at most once. volatile lets the unlocked
   * first read in an accessor see a DAO that another thread finished building inside the lock,
   * rather than a partly built one.
   */
  private volatile CountryDao countryDao;

  private volatile POSItemDao posItemDao;

  private volatile POSItemLocationDao itemLocationDao;

  private volatile POSItemGroupDao posItemGroupDao;

  /**
   * Typed DeploymentStore but filled by settingsDao() with a DraftEntryDaoImpl; the converter map
   * keys DeploymentStore to that same class's list.
   */
  private volatile DeploymentStore settingsDao;

  /**
   * Typed PosDao while the accessor named zoneDao stores a ZoneDaoImpl here.
   */
  private volatile PosDao zoneDao;

  private volatile MerchantTypeDao merchantTypeDao;

  private volatile DropDownValueDao dropDownValueDao;

  /**
   * Typed LookupDao and filled with a PaymentOptionDaoImpl by paymentOptionDao().
   */
  private volatile LookupDao paymentOptionDao;

  private volatile CompetitorDao comptrDao;

  /**
   * Double-checked locking: a set field is returned with no lock; on a miss the thread locks this
   * database, checks again, and only then builds a CompetitorDaoImpl bound to this database. Two
   * threads that both miss the first check still create only one DAO, because the second one finds
   * the field set inside the lock. Each accessor below follows the same steps with its own field.
   */
  @Override
  public CompetitorDao comptrDao() {
    if (comptrDao != null) {
      return comptrDao;
    } else {
      // All ten accessors lock on this same object, so a first call to one briefly waits on a
      // first call to another running at the same time.
      synchronized(this) {
        // Second check inside the lock: another thread may have built the DAO between the unlocked
        // read and taking the lock.
        if(comptrDao == null) {
          comptrDao = new CompetitorDaoImpl(this);
        }
        return comptrDao;
      }
    }
  }

  /**
   * Same pattern, caching a CountryDaoImpl that reads and writes through this database.
   */
  @Override
  public CountryDao countryDao() {
    if (countryDao != null) {
      return countryDao;
    } else {
      synchronized(this) {
        if(countryDao == null) {
          countryDao = new CountryDaoImpl(this);
        }
        return countryDao;
      }
    }
  }

  /**
   * Returns the DeploymentStore type; later calls return the same DraftEntryDaoImpl.
   */
  @Override
  public DeploymentStore settingsDao() {
    if (settingsDao != null) {
      return settingsDao;
    } else {
      synchronized(this) {
        if(settingsDao == null) {
          settingsDao = new DraftEntryDaoImpl(this);
        }
        return settingsDao;
      }
    }
  }

  /**
   * Same pattern for the DropDownValue DAO.
   */
  @Override
  public DropDownValueDao dropDownValueDao() {
    if (dropDownValueDao != null) {
      return dropDownValueDao;
    } else {
      synchronized(this) {
        if(dropDownValueDao == null) {
          dropDownValueDao = new DropDownValueDaoImpl(this);
        }
        return dropDownValueDao;
      }
    }
  }

  /**
   * Same pattern for the MerchantType DAO.
   */
  @Override
  public MerchantTypeDao merchantTypeDao() {
    if (merchantTypeDao != null) {
      return merchantTypeDao;
    } else {
      synchronized(this) {
        if(merchantTypeDao == null) {
          merchantTypeDao = new MerchantTypeDaoImpl(this);
        }
        return merchantTypeDao;
      }
    }
  }

  /**
   * Callers ask for paymentOptionDao but get the LookupDao interface, backed by a
   * PaymentOptionDaoImpl; getRequiredTypeConverters keys LookupDao to the same class.
   */
  @Override
  public LookupDao paymentOptionDao() {
    if (paymentOptionDao != null) {
      return paymentOptionDao;
    } else {
      synchronized(this) {
        if(paymentOptionDao == null) {
          paymentOptionDao = new PaymentOptionDaoImpl(this);
        }
        return paymentOptionDao;
      }
    }
  }

  /**
   * Same pattern for the POSItem DAO.
   */
  @Override
  public POSItemDao posItemDao() {
    if (posItemDao != null) {
      return posItemDao;
    } else {
      synchronized(this) {
        if(posItemDao == null) {
          posItemDao = new POSItemDaoImpl(this);
        }
        return posItemDao;
      }
    }
  }

  /**
   * Same pattern for the POSItemGroup DAO.
   */
  @Override
  public POSItemGroupDao posItemGroupDao() {
    if (posItemGroupDao != null) {
      return posItemGroupDao;
    } else {
      synchronized(this) {
        if(posItemGroupDao == null) {
          posItemGroupDao = new POSItemGroupDaoImpl(this);
        }
        return posItemGroupDao;
      }
    }
  }

  /**
   * The accessor is named itemLocationDao and returns a POSItemLocationDao built as a
   * POSItemLocationDaoImpl.
   */
  @Override
  public POSItemLocationDao itemLocationDao() {
    if (itemLocationDao != null) {
      return itemLocationDao;
    } else {
      synchronized(this) {
        if(itemLocationDao == null) {
          itemLocationDao = new POSItemLocationDaoImpl(this);
        }
        return itemLocationDao;
      }
    }
  }

  /**
   * Returns the value of the PosDao-typed zoneDao field, built once under the shared lock.
   */
  @Override
  public PosDao zoneDao() {
    if (zoneDao != null) {
      return zoneDao;
    } else {
      synchronized(this) {
        if(zoneDao == null) {
          // The field is typed PosDao but holds a ZoneDaoImpl. The converter map below lists
          // ZoneDaoImpl under PosDao to match.
          zoneDao = new ZoneDaoImpl(this);
        }
        return zoneDao;
      }
    }
  }

  /**
   * Empties all thirteen tables in one transaction, so other readers never see a half-cleared
   * database. If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in
   * finally rolls back, leaving every row in place. Tables, indices and room_master_table stay.
   */
  @Override
  public void clearAllTables() {
    // Room's check throws when this runs on the main thread, unless the database was built to
    // allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign keys are checked at commit, so the order of the deletes does not matter.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign_keys on from onOpen, deleting Draft_DeploymentEntry also removes matching
      // rows in the three Draft_ child tables through ON DELETE CASCADE, so their own DELETEs then
      // find those rows gone.
      _db.execSQL("DELETE FROM `Zone`");
      _db.execSQL("DELETE FROM `POSItem`");
      _db.execSQL("DELETE FROM `POSItemLocation`");
      _db.execSQL("DELETE FROM `POSItemGroup`");
      _db.execSQL("DELETE FROM `Draft_DeploymentEntry`");
      _db.execSQL("DELETE FROM `Draft_PosItem`");
      _db.execSQL("DELETE FROM `Draft_Competitor`");
      _db.execSQL("DELETE FROM `Draft_PaymentOption`");
      _db.execSQL("DELETE FROM `Competitor`");
      _db.execSQL("DELETE FROM `Country`");
      _db.execSQL("DELETE FROM `MerchantType`");
      _db.execSQL("DELETE FROM `DropDownValue`");
      _db.execSQL("DELETE FROM `PaymentOption`");
      // Marked successful only after all thirteen deletes ran without an exception.
      super.setTransactionSuccessful();
    } finally {
      // Commits when marked successful and rolls back otherwise; the deferred foreign key check
      // runs at that commit.
      super.endTransaction();
    }
  }

  /**
   * Gives Room the thirteen table names to watch, so writes to any of them can notify observers of
   * those tables. Both maps are empty because no table is listed as an FTS shadow table and no
   * views are declared. A table added to createAllTables but left out of this list would not
   * notify observers when written.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Zone", "POSItem", "POSItemLocation","POSItemGroup","Draft_DeploymentEntry","Draft_PosItem","Draft_Competitor","Draft_PaymentOption","Competitor","Country","MerchantType","DropDownValue","PaymentOption");
  }

  /**
   * Wraps a RoomOpenHelper around the delegate below and asks the configured factory for a
   * SupportSQLiteOpenHelper. Room calls createAllTables on a new file, onValidateSchema after
   * creating or migrating, and onOpen each time the database opens.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate reports schema version 17. The two strings passed after the delegate are the
    // identity hash and legacy hash for RoomOpenHelper; the first must equal the value
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
          // The lookup tables (Zone, POSItem, POSItemLocation, POSItemGroup, Competitor, Country,
          // MerchantType, DropDownValue, PaymentOption) each have userName, a TEXT primary key and
          // an INTEGER isEnabled. None of them declares a foreign key, so values such as
          // Zone.countryId or POSItem.itemGroupId are not checked against other tables.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Zone` (`userName` TEXT NOT NULL, `zoneId` TEXT NOT NULL, `zoneName` TEXT NOT NULL, `countryId` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`zoneId`))");
          db.execSQL("CREATE TABLE IF NOT EXISTS `POSItem` (`userName` TEXT NOT NULL, `posItemId` TEXT NOT NULL, `posItemName` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `itemGroupId` TEXT NOT NULL, PRIMARY KEY(`posItemId`))");
          db.execSQL("CREATE TABLE IF NOT EXISTS `POSItemLocation` (`userName` TEXT NOT NULL, `locationId` TEXT NOT NULL, `locationName` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`locationId`))");
          db.execSQL("CREATE TABLE IF NOT EXISTS `POSItemGroup` (`userName` TEXT NOT NULL, `id` TEXT NOT NULL, `groupName` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          // Parent of the three Draft_ tables, keyed by draftId. latitude, longitude, outletLat,
          // outletLon and the time columns are NOT NULL, while most TEXT fields and nonDploy may
          // be null; onValidateSchema expects these same nullability flags.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Draft_DeploymentEntry` (`draftId` TEXT NOT NULL, `lastModifiedTime` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `userName` TEXT, `deploymentId` TEXT, `tskId` TEXT, `merchantName` TEXT, `contactPersonName` TEXT NOT NULL, `designation` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `isContactlessAvailable` INTEGER NOT NULL, `note` TEXT, `merchantID` TEXT, `merchantTypeID` TEXT, `subMerchantTypeID` TEXT, `acceptVisa` TEXT, `mrchnContactInfo` TEXT, `feedBack` TEXT, `imagesLocalStorageJsonArrayString` TEXT, `isScheduleTaskOutletUpdated` INTEGER NOT NULL, `nonDploy` INTEGER, `reason` TEXT, `remark` TEXT, `outletId` TEXT, `outletLat` REAL NOT NULL, `outletLon` REAL NOT NULL, `outletName` TEXT, `country` TEXT, `zone` TEXT, `address` TEXT, `postalCode` TEXT, PRIMARY KEY(`draftId`))");
          // The key is the triple (deploymentID, posLocationID, posItemID), so one draft holds at
          // most one quantity row per item at each location. Deleting the parent draft removes
          // these rows through the cascade, which only works once onOpen has turned foreign_keys
          // on.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Draft_PosItem` (`deploymentID` TEXT NOT NULL, `posLocationID` TEXT NOT NULL, `posItemID` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`deploymentID`, `posLocationID`, `posItemID`), FOREIGN KEY(`deploymentID`) REFERENCES `Draft_DeploymentEntry`(`draftId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          // Index names and columns here must match the TableInfo.Index entries in
          // onValidateSchema, or opening the file fails validation.
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_Draft_PosItem_deploymentID` ON `Draft_PosItem` (`deploymentID`)");
          // Rows are keyed by an autoincrement id rather than by their values, so the same
          // competitor can appear more than once for one draft; posItemID may be null.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Draft_Competitor` (`deploymentID` TEXT NOT NULL, `competitorID` TEXT NOT NULL, `posItemID` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`deploymentID`) REFERENCES `Draft_DeploymentEntry`(`draftId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_Draft_Competitor_deploymentID` ON `Draft_Competitor` (`deploymentID`)");
          // Same layout as Draft_Competitor without posItemID: one row per chosen option, keyed by
          // an autoincrement id and removed with its parent draft.
          db.execSQL("CREATE TABLE IF NOT EXISTS `Draft_PaymentOption` (`deploymentID` TEXT NOT NULL, `optionID` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`deploymentID`) REFERENCES `Draft_DeploymentEntry`(`draftId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
          db.execSQL("CREATE INDEX IF NOT EXISTS `index_Draft_PaymentOption_deploymentID` ON `Draft_PaymentOption` (`deploymentID`)");
          db.execSQL("CREATE TABLE IF NOT EXISTS `Competitor` (`userName` TEXT NOT NULL, `comptId` TEXT NOT NULL, `comptName` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`comptId`))");
          db.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`userName` TEXT NOT NULL, `countryId` TEXT NOT NULL, `countryName` TEXT NOT NULL, `isEnabled` INTEGER, PRIMARY KEY(`countryId`))");
          db.execSQL("CREATE TABLE IF NOT EXISTS `MerchantType` (`userName` TEXT NOT NULL, `mrchTypId` TEXT NOT NULL, `mrchTypeNm` TEXT NOT NULL, `parentType` TEXT, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`mrchTypId`))");
          db.execSQL("CREATE TABLE IF NOT EXISTS `DropDownValue` (`userName` TEXT NOT NULL, `id` TEXT NOT NULL, `tag` TEXT NOT NULL, `name` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
          db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentOption` (`userName` TEXT NOT NULL, `optionId` TEXT NOT NULL, `optionName` TEXT, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`optionId`))");
          // room_master_table holds the single row whose hash Room compares with the identity hash
          // on later opens. INSERT OR REPLACE under a fixed id keeps it at one row even when this
          // runs again.
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9c86ea6a8e714a407d88fc5ca23038c')");
        }

        // Used when Room falls back to a destructive migration: every table is dropped with IF
        // EXISTS, so a missing table does not fail the step, and then each registered callback
        // gets onDestructiveMigration.
        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
          db.execSQL("DROP TABLE IF EXISTS `Zone`");
          db.execSQL("DROP TABLE IF EXISTS `POSItem`");
          db.execSQL("DROP TABLE IF EXISTS `POSItemLocation`");
          db.execSQL("DROP TABLE IF EXISTS `POSItemGroup`");
          db.execSQL("DROP TABLE IF EXISTS `Draft_DeploymentEntry`");
          db.execSQL("DROP TABLE IF EXISTS `Draft_PosItem`");
          db.execSQL("DROP TABLE IF EXISTS `Draft_Competitor`");
          db.execSQL("DROP TABLE IF EXISTS `Draft_PaymentOption`");
          db.execSQL("DROP TABLE IF EXISTS `Competitor`");
          db.execSQL("DROP TABLE IF EXISTS `Country`");
          db.execSQL("DROP TABLE IF EXISTS `MerchantType`");
          db.execSQL("DROP TABLE IF EXISTS `DropDownValue`");
          db.execSQL("DROP TABLE IF EXISTS `PaymentOption`");
          // mCallbacks is null when no callbacks were registered; its size is read once before the
          // loop.
          if (AppDatabase_Impl.this.mCallbacks != null) {
            final int _size = AppDatabase_Impl.this.mCallbacks.size();
            for (int _i = 0; _i < _size; _i++) {
              AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
            }
          }
        }

        // Runs after the tables exist on a new file and forwards to each registered callback's
        // onCreate, for example to seed rows.
        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
          if (AppDatabase_Impl.this.mCallbacks != null) {
            final int _size = AppDatabase_Impl.this.mCallbacks.size();
            for (int _i = 0; _i < _size; _i++) {
              AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
            }
          }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
          AppDatabase_Impl.this.mDatabase = db;
          db.execSQL("PRAGMA foreign_keys = ON");
          AppDatabase_Impl.this.internalInitInvalidationTracker(db);
          if (AppDatabase_Impl.this.mCallbacks != null) {
            final int _size = AppDatabase_Impl.this.mCallbacks.size();
            for (int _i = 0; _i < _size; _i++) {
              AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
            }
          }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
        }

        // Removes Room's FTS content-sync triggers from the file after migrations run; no table in
        // this schema is declared as FTS.
        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
          DBUtil.dropFtsSyncTriggers(db);
        }

        // For each table, the expected TableInfo is built from the entity's columns, foreign keys
        // and indices, the actual one is read from the file with TableInfo.read, and the two are
        // compared. The first mismatch returns an invalid result, so later tables are not checked,
        // and Room refuses to open the database with that message.
        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
          final HashMap<String, TableInfo.Column> _columnsZone = new HashMap<String, TableInfo.Column>(5);
          // The Column arguments used here are name, type affinity, notNull, and primary key
          // position, where 0 means not in the key and 1 or more gives the column's place in the
          // key; zoneId is the only column with 1, so it alone forms the key.
          _columnsZone.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
          _columnsZone.put("zoneId", new TableInfo.Column("zoneId", "TEXT", true, 1, null, 1));
          _columnsZone.put("zoneName", new TableInfo.Column("zoneName", "TEXT", true, 0, null, 1));
          _columnsZone.put("countryId", new TableInfo.Column("countryId", "TEXT", true, 0, null, 1));
          _columnsZone.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
          // Zone declares no foreign keys or indices, so both expected sets are empty.
          final HashSet<TableInfo.ForeignKey> _foreignKeysZone = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesZone = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoZone = new TableInfo("Zone", _columnsZone, _foreignKeysZone, _indicesZone);
          final TableInfo _existingZone = TableInfo.read(db, "Zone");
          if (!_infoZone.equals(_existingZone)) {
            // The message names the table and its entity class, then prints the expected and found
            // descriptions, so the log shows which column, key or index differs.
            return new RoomOpenHelper.ValidationResult(false, "Zone(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Zone).\n"
                    + " Expected:\n" + _infoZone + "\n"
                    + " Found:\n" + _existingZone);
          }
          final HashMap<String, TableInfo.Column> _columnsPOSItem = new HashMap<String, TableInfo.Column>(5);
          _columnsPOSItem.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
          _columnsPOSItem.put("posItemId", new TableInfo.Column("posItemId", "TEXT", true, 1, null, 1));
          _columnsPOSItem.put("posItemName", new TableInfo.Column("posItemName", "TEXT", true, 0, null, 1));
          _columnsPOSItem.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
          _columnsPOSItem.put("itemGroupId", new TableInfo.Column("itemGroupId", "TEXT", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysPOSItem = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesPOSItem = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoPOSItem = new TableInfo("POSItem", _columnsPOSItem, _foreignKeysPOSItem, _indicesPOSItem);
          final TableInfo _existingPOSItem = TableInfo.read(db, "POSItem");
          if (!_infoPOSItem.equals(_existingPOSItem)) {
            return new RoomOpenHelper.ValidationResult(false, "POSItem(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.POSItem).\n"
                    + " Expected:\n" + _infoPOSItem + "\n"
                    + " Found:\n" + _existingPOSItem);
          }
          final HashMap<String, TableInfo.Column> _columnsPOSItemLocation = new HashMap<String, TableInfo.Column>(4);
          _columnsPOSItemLocation.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
          _columnsPOSItemLocation.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 1, null, 1));
          _columnsPOSItemLocation.put("locationName", new TableInfo.Column("locationName", "TEXT", true, 0, null, 1));
          _columnsPOSItemLocation.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysPOSItemLocation = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesPOSItemLocation = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoPOSItemLocation = new TableInfo("POSItemLocation", _columnsPOSItemLocation, _foreignKeysPOSItemLocation, _indicesPOSItemLocation);
          final TableInfo _existingPOSItemLocation = TableInfo.read(db, "POSItemLocation");
          if (!_infoPOSItemLocation.equals(_existingPOSItemLocation)) {
            return new RoomOpenHelper.ValidationResult(false, "POSItemLocation(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.POSItemLocation).\n"
                    + " Expected:\n" + _infoPOSItemLocation + "\n"
                    + " Found:\n" + _existingPOSItemLocation);
          }
          final HashMap<String, TableInfo.Column> _columnsPOSItemGroup = new HashMap<String, TableInfo.Column>(5);
          _columnsPOSItemGroup.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
          _columnsPOSItemGroup.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
          _columnsPOSItemGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, 1));
          _columnsPOSItemGroup.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
          _columnsPOSItemGroup.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysPOSItemGroup = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesPOSItemGroup = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoPOSItemGroup = new TableInfo("POSItemGroup", _columnsPOSItemGroup, _foreignKeysPOSItemGroup, _indicesPOSItemGroup);
          final TableInfo _existingPOSItemGroup = TableInfo.read(db, "POSItemGroup");
          if (!_infoPOSItemGroup.equals(_existingPOSItemGroup)) {
            return new RoomOpenHelper.ValidationResult(false, "POSItemGroup(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.POSItemGroup).\n"
                    + " Expected:\n" + _infoPOSItemGroup + "\n"
                    + " Found:\n" + _existingPOSItemGroup);
          }
          // Capacity 32 matches the 32 columns put below. Each notNull flag follows the DDL:
          // userName is false because its column has no NOT NULL, while contactPersonName is true.
          final HashMap<String, TableInfo.Column> _columnsDraftDeploymentEntry = new HashMap<String, TableInfo.Column>(32);
          _columnsDraftDeploymentEntry.put("draftId", new TableInfo.Column("draftId", "TEXT", true, 1, null, 1));
          _columnsDraftDeploymentEntry.put("lastModifiedTime", new TableInfo.Column("lastModifiedTime", "INTEGER", true, 0, null, 1));
          _columnsDraftDeploymentEntry.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
          _columnsDraftDeploymentEntry.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("deploymentId", new TableInfo.Column("deploymentId", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("tskId", new TableInfo.Column("tskId", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("merchantName", new TableInfo.Column("merchantName", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("contactPersonName", new TableInfo.Column("contactPersonName", "TEXT", true, 0, null, 1));
          _columnsDraftDeploymentEntry.put("designation", new TableInfo.Column("designation", "TEXT", true, 0, null, 1));
          _columnsDraftDeploymentEntry.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
          _columnsDraftDeploymentEntry.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
          _columnsDraftDeploymentEntry.put("isContactlessAvailable", new TableInfo.Column("isContactlessAvailable", "INTEGER", true, 0, null, 1));
          _columnsDraftDeploymentEntry.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("merchantID", new TableInfo.Column("merchantID", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("merchantTypeID", new TableInfo.Column("merchantTypeID", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("subMerchantTypeID", new TableInfo.Column("subMerchantTypeID", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("acceptVisa", new TableInfo.Column("acceptVisa", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("mrchnContactInfo", new TableInfo.Column("mrchnContactInfo", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("feedBack", new TableInfo.Column("feedBack", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("imagesLocalStorageJsonArrayString", new TableInfo.Column("imagesLocalStorageJsonArrayString", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("isScheduleTaskOutletUpdated", new TableInfo.Column("isScheduleTaskOutletUpdated", "INTEGER", true, 0, null, 1));
          _columnsDraftDeploymentEntry.put("nonDploy", new TableInfo.Column("nonDploy", "INTEGER", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("outletId", new TableInfo.Column("outletId", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("outletLat", new TableInfo.Column("outletLat", "REAL", true, 0, null, 1));
          _columnsDraftDeploymentEntry.put("outletLon", new TableInfo.Column("outletLon", "REAL", true, 0, null, 1));
          _columnsDraftDeploymentEntry.put("outletName", new TableInfo.Column("outletName", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("zone", new TableInfo.Column("zone", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
          _columnsDraftDeploymentEntry.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysDraftDeploymentEntry = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesDraftDeploymentEntry = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoDraftDeploymentEntry = new TableInfo("Draft_DeploymentEntry", _columnsDraftDeploymentEntry, _foreignKeysDraftDeploymentEntry, _indicesDraftDeploymentEntry);
          final TableInfo _existingDraftDeploymentEntry = TableInfo.read(db, "Draft_DeploymentEntry");
          if (!_infoDraftDeploymentEntry.equals(_existingDraftDeploymentEntry)) {
            return new RoomOpenHelper.ValidationResult(false, "Draft_DeploymentEntry(com.pelvinex.pstr.deployment.impl.producer.ui.main.data.repo.local.entity.DeploymentEntry).\n"
                    + " Expected:\n" + _infoDraftDeploymentEntry + "\n"
                    + " Found:\n" + _existingDraftDeploymentEntry);
          }
          // Positions 1, 2 and 3 follow the order of PRIMARY KEY(deploymentID, posLocationID,
          // posItemID); reordering the key in the DDL without changing these numbers would fail
          // validation.
          final HashMap<String, TableInfo.Column> _columnsDraftPosItem = new HashMap<String, TableInfo.Column>(4);
          _columnsDraftPosItem.put("deploymentID", new TableInfo.Column("deploymentID", "TEXT", true, 1, null, 1));
          _columnsDraftPosItem.put("posLocationID", new TableInfo.Column("posLocationID", "TEXT", true, 2, null, 1));
          _columnsDraftPosItem.put("posItemID", new TableInfo.Column("posItemID", "TEXT", true, 3, null, 1));
          _columnsDraftPosItem.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysDraftPosItem = new HashSet<TableInfo.ForeignKey>(1);
          // ForeignKey arguments are parent table, on-delete action CASCADE, on-update action NO
          // ACTION, child columns and parent columns; they must match the FOREIGN KEY clause in
          // createAllTables.
          _foreignKeysDraftPosItem.add(new TableInfo.ForeignKey("Draft_DeploymentEntry", "CASCADE", "NO ACTION",Arrays.asList("deploymentID"),Arrays.asList("draftId")));
          final HashSet<TableInfo.Index> _indicesDraftPosItem = new HashSet<TableInfo.Index>(1);
          _indicesDraftPosItem.add(new TableInfo.Index("index_Draft_PosItem_deploymentID", false, Arrays.asList("deploymentID")));
          final TableInfo _infoDraftPosItem = new TableInfo("Draft_PosItem", _columnsDraftPosItem, _foreignKeysDraftPosItem, _indicesDraftPosItem);
          final TableInfo _existingDraftPosItem = TableInfo.read(db, "Draft_PosItem");
          if (!_infoDraftPosItem.equals(_existingDraftPosItem)) {
            return new RoomOpenHelper.ValidationResult(false, "Draft_PosItem(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentPOSItem).\n"
                    + " Expected:\n" + _infoDraftPosItem + "\n"
                    + " Found:\n" + _existingDraftPosItem);
          }
          // Only id has key position 1, matching its INTEGER PRIMARY KEY AUTOINCREMENT column;
          // deploymentID has position 0 because here it is only a foreign key plus an index.
          final HashMap<String, TableInfo.Column> _columnsDrafCompetitor = new HashMap<String, TableInfo.Column>(4);
          _columnsDrafCompetitor.put("deploymentID", new TableInfo.Column("deploymentID", "TEXT", true, 0, null, 1));
          _columnsDrafCompetitor.put("competitorID", new TableInfo.Column("competitorID", "TEXT", true, 0, null, 1));
          _columnsDrafCompetitor.put("posItemID", new TableInfo.Column("posItemID", "TEXT", false, 0, null, 1));
          _columnsDrafCompetitor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysDrafCompetitor = new HashSet<TableInfo.ForeignKey>(1);
          _foreignKeysDrafCompetitor.add(new TableInfo.ForeignKey("Draft_DeploymentEntry", "CASCADE", "NO ACTION",Arrays.asList("deploymentID"),Arrays.asList("draftId")));
          final HashSet<TableInfo.Index> _indicesDrafCompetitor = new HashSet<TableInfo.Index>(1);
          _indicesDrafCompetitor.add(new TableInfo.Index("index_Draft_Competitor_deploymentID", false, Arrays.asList("deploymentID")));
          final TableInfo _infoDrafCompetitor = new TableInfo("Draft_Competitor", _columnsDrafCompetitor, _foreignKeysDrafCompetitor, _indicesDrafCompetitor);
          final TableInfo _existingDrafCompetitor = TableInfo.read(db, "Draft_Competitor");
          if (!_infoDrafCompetitor.equals(_existingDrafCompetitor)) {
            return new RoomOpenHelper.ValidationResult(false, "Draft_Competitor(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentCompetitorItem).\n"
                    + " Expected:\n" + _infoDrafCompetitor + "\n"
                    + " Found:\n" + _existingDrafCompetitor);
          }
          // Three columns: deploymentID and optionID are required, and id is the single key
          // column.
          final HashMap<String, TableInfo.Column> _columnsDrafPaymentOption = new HashMap<String, TableInfo.Column>(3);
          _columnsDrafPaymentOption.put("deploymentID", new TableInfo.Column("deploymentID", "TEXT", true, 0, null, 1));
          _columnsDrafPaymentOption.put("optionID", new TableInfo.Column("optionID", "TEXT", true, 0, null, 1));
          _columnsDrafPaymentOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysDrafPaymentOption = new HashSet<TableInfo.ForeignKey>(1);
          _foreignKeysDrafPaymentOption.add(new TableInfo.ForeignKey("Draft_DeploymentEntry", "CASCADE", "NO ACTION",Arrays.asList("deploymentID"),Arrays.asList("draftId")));
          final HashSet<TableInfo.Index> _indicesDrafPaymentOption = new HashSet<TableInfo.Index>(1);
          _indicesDrafPaymentOption.add(new TableInfo.Index("index_Draft_PaymentOption_deploymentID", false, Arrays.asList("deploymentID")));
          final TableInfo _infoDrafPaymentOption = new TableInfo("Draft_PaymentOption", _columnsDrafPaymentOption, _foreignKeysDrafPaymentOption, _indicesDrafPaymentOption);
          final TableInfo _existingDrafPaymentOption = TableInfo.read(db, "Draft_PaymentOption");
          if (!_infoDrafPaymentOption.equals(_existingDrafPaymentOption)) {
            return new RoomOpenHelper.ValidationResult(false, "Draft_PaymentOption(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentPaymentOption).\n"
                    + " Expected:\n" + _infoDrafPaymentOption + "\n"
                    + " Found:\n" + _existingDrafPaymentOption);
          }
          final HashMap<String, TableInfo.Column> _columnsCompetitor = new HashMap<String, TableInfo.Column>(4);
          _columnsCompetitor.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
          _columnsCompetitor.put("comptId", new TableInfo.Column("comptId", "TEXT", true, 1, null, 1));
          _columnsCompetitor.put("comptName", new TableInfo.Column("comptName", "TEXT", true, 0, null, 1));
          _columnsCompetitor.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCompetitor = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCompetitor = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCompetitor = new TableInfo("Competitor", _columnsCompetitor, _foreignKeysCompetitor, _indicesCompetitor);
          final TableInfo _existingCompetitor = TableInfo.read(db, "Competitor");
          if (!_infoCompetitor.equals(_existingCompetitor)) {
            return new RoomOpenHelper.ValidationResult(false, "Competitor(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor).\n"
                    + " Expected:\n" + _infoCompetitor + "\n"
                    + " Found:\n" + _existingCompetitor);
          }
          // isEnabled has notNull false, matching the Country DDL that leaves it nullable; Country
          // is the only table where isEnabled may be null.
          final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(4);
          _columnsCountry.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
          _columnsCountry.put("countryId", new TableInfo.Column("countryId", "TEXT", true, 1, null, 1));
          _columnsCountry.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, 1));
          _columnsCountry.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoCountry = new TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
          final TableInfo _existingCountry = TableInfo.read(db, "Country");
          if (!_infoCountry.equals(_existingCountry)) {
            return new RoomOpenHelper.ValidationResult(false, "Country(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Country).\n"
                    + " Expected:\n" + _infoCountry + "\n"
                    + " Found:\n" + _existingCountry);
          }
          // parentType is the one nullable column in MerchantType, matching its DDL.
          final HashMap<String, TableInfo.Column> _columnsMerchantType = new HashMap<String, TableInfo.Column>(5);
          _columnsMerchantType.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
          _columnsMerchantType.put("mrchTypId", new TableInfo.Column("mrchTypId", "TEXT", true, 1, null, 1));
          _columnsMerchantType.put("mrchTypeNm", new TableInfo.Column("mrchTypeNm", "TEXT", true, 0, null, 1));
          _columnsMerchantType.put("parentType", new TableInfo.Column("parentType", "TEXT", false, 0, null, 1));
          _columnsMerchantType.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysMerchantType = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesMerchantType = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoMerchantType = new TableInfo("MerchantType", _columnsMerchantType, _foreignKeysMerchantType, _indicesMerchantType);
          final TableInfo _existingMerchantType = TableInfo.read(db, "MerchantType");
          if (!_infoMerchantType.equals(_existingMerchantType)) {
            return new RoomOpenHelper.ValidationResult(false, "MerchantType(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.MerchantType).\n"
                    + " Expected:\n" + _infoMerchantType + "\n"
                    + " Found:\n" + _existingMerchantType);
          }
          final HashMap<String, TableInfo.Column> _columnsDropDownValue = new HashMap<String, TableInfo.Column>(5);
          _columnsDropDownValue.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
          _columnsDropDownValue.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
          _columnsDropDownValue.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, 1));
          _columnsDropDownValue.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
          _columnsDropDownValue.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysDropDownValue = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesDropDownValue = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoDropDownValue = new TableInfo("DropDownValue", _columnsDropDownValue, _foreignKeysDropDownValue, _indicesDropDownValue);
          final TableInfo _existingDropDownValue = TableInfo.read(db, "DropDownValue");
          if (!_infoDropDownValue.equals(_existingDropDownValue)) {
            return new RoomOpenHelper.ValidationResult(false, "DropDownValue(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DropDownValue).\n"
                    + " Expected:\n" + _infoDropDownValue + "\n"
                    + " Found:\n" + _existingDropDownValue);
          }
          // optionName may be null, matching the PaymentOption DDL; its other three columns are
          // NOT NULL.
          final HashMap<String, TableInfo.Column> _columnsPaymentOption = new HashMap<String, TableInfo.Column>(4);
          _columnsPaymentOption.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
          _columnsPaymentOption.put("optionId", new TableInfo.Column("optionId", "TEXT", true, 1, null, 1));
          _columnsPaymentOption.put("optionName", new TableInfo.Column("optionName", "TEXT", false, 0, null, 1));
          _columnsPaymentOption.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
          final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentOption = new HashSet<TableInfo.ForeignKey>(0);
          final HashSet<TableInfo.Index> _indicesPaymentOption = new HashSet<TableInfo.Index>(0);
          final TableInfo _infoPaymentOption = new TableInfo("PaymentOption", _columnsPaymentOption, _foreignKeysPaymentOption, _indicesPaymentOption);
          final TableInfo _existingPaymentOption = TableInfo.read(db, "PaymentOption");
          if (!_infoPaymentOption.equals(_existingPaymentOption)) {
            return new RoomOpenHelper.ValidationResult(false, "PaymentOption(com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption).\n"
                    + " Expected:\n" + _infoPaymentOption + "\n"
                    + " Found:\n" + _existingPaymentOption);
          }
          // Reached only when all thirteen tables matched their expected TableInfo.
          return new RoomOpenHelper.ValidationResult(true, null);
        }
      }, "a9c86ea6a8e714a407d88fc5ca23038c", "1756628a0c831966be0b687f22705b2a");
    // Builds the SQLite configuration from the Room configuration's context and database name,
    // with the RoomOpenHelper as the callback that runs the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares, so Room can find
   * which type converters each DAO needs, including converters handed to the database when it is
   * built.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CountryDao.class, CountryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(POSItemDao.class, POSItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(POSItemLocationDao.class, POSItemLocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(POSItemGroupDao.class, POSItemGroupDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DraftMarker.class, NoOpMarker.getSupportedTypes());
    _typeConvertersMap.put(DeploymentStore.class, DraftEntryDaoImpl.getRequiredConverters());
    // PosDao is keyed to ZoneDaoImpl's list because the PosDao accessor builds a ZoneDaoImpl.
    _typeConvertersMap.put(PosDao.class, ZoneDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MerchantTypeDao.class, MerchantTypeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DropDownValueDao.class, DropDownValueDaoImpl.getRequiredConverters());
    // LookupDao is keyed to PaymentOptionDaoImpl's list because the paymentOptionDao accessor
    // builds a PaymentOptionDaoImpl.
    _typeConvertersMap.put(LookupDao.class, PaymentOptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CompetitorDao.class, CompetitorDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
