/*
 * Stores deployment drafts in a local SQLite database through Room: one Draft_DeploymentEntry row
 * per draft, plus child rows in Draft_PosItem, Draft_PaymentOption and Draft_Competitor that link
 * back to it through their deploymentID column. Each write goes through a cached INSERT OR REPLACE
 * adapter inside its own transaction, and deletes go through shared prepared statements. The read
 * methods map cursor columns back into Deployment objects. They rebuild the embedded NoDeployRsn
 * and Outlet parts only when at least one of their columns is non-null. loadBundle adds a second
 * pass: it gathers draft ids from the entry query, fills one list per id from each child table in
 * batches, and packs the first row with its three lists into a DeploymentBundle.
 */
package com.pelvinex.pstr.deployment.draft.store;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvinex.pstr.deployment.draft.DeploymentBundle;
import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentCompetitor;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentOption;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.DeploymentPosItem;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.NoDeployRsn;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Implements the abstract DeploymentStore operations over one RoomDatabase. Every overriding
 * method except saveAll calls assertNotMainThread before touching the database. So callers must
 * run them on a background thread unless the database was built to allow main-thread queries.
 */
public final class DraftEntryDaoImpl extends DeploymentStore {
  /**
   * This single handle carries every statement, query and transaction in the class. A transaction
   * opened by one method therefore nests any transaction that another method opens while it is
   * active.
   */
  private final RoomDatabase __db;

  /**
   * Writes one Draft_DeploymentEntry row of 32 columns. The embedded NoDeployRsn is flattened into
   * bind positions 22 to 24 and the embedded Outlet into 25 to 32 of the same row.
   */
  private final EntityInsertionAdapter<Deployment> __insertionAdapterOfDeploymentEntry;

  /**
   * Writes Draft_PosItem rows, one per DeploymentPosItem, keyed to their draft by the deploymentID
   * column.
   */
  private final EntityInsertionAdapter<DeploymentPosItem> __insertionAdapterOfDeploymentPosItem;

  /**
   * Writes Draft_PaymentOption rows, one per DeploymentOption, with the option's rank going into
   * the id column.
   */
  private final EntityInsertionAdapter<DeploymentOption> __insertionAdapterOfDeploymentOption;

  /**
   * Writes Draft_Competitor rows, one per DeploymentCompetitor, with its label and position mapped
   * onto the posItemID and id columns.
   */
  private final EntityInsertionAdapter<DeploymentCompetitor> __insertionAdapterOfDeploymentCompetitor;

  /**
   * Shared statement for deleteByDraftId. It keeps one compiled DELETE with a single draftId
   * parameter that is handed out and taken back on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDraftId;

  /**
   * Shared statement for a DELETE without a WHERE clause. Executing it empties
   * Draft_DeploymentEntry but names none of the three child tables.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Only builds the adapters and statements; no SQL runs here. Each SharedSQLiteStatement compiles
   * its query when first acquired and reuses that compiled statement while no other caller holds
   * it.
   */
  public DraftEntryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeploymentEntry = new EntityInsertionAdapter<Deployment>(__db) {
      @Override
      public String createQuery() {
        // Under OR REPLACE, a row that collides with an existing one on a unique or primary key
        // makes SQLite delete the old row before inserting. Saving a draft with a key already in
        // the table therefore overwrites it rather than failing. The column list, the 32
        // placeholders and the bind positions below must stay in the same order.
        return "INSERT OR REPLACE INTO `Draft_DeploymentEntry` (`draftId`,`lastModifiedTime`,`createdTime`,`userName`,`deploymentId`,`tskId`,`merchantName`,`contactPersonName`,`designation`,`latitude`,`longitude`,`isContactlessAvailable`,`note`,`merchantID`,`merchantTypeID`,`subMerchantTypeID`,`acceptVisa`,`mrchnContactInfo`,`feedBack`,`imagesLocalStorageJsonArrayString`,`isScheduleTaskOutletUpdated`,`nonDploy`,`reason`,`remark`,`outletId`,`outletLat`,`outletLon`,`outletName`,`country`,`zone`,`address`,`postalCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Deployment value) {
        if (value.getDraftId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDraftId());
        }
        // The timestamps go through bindLong with no null check, so every written row carries both
        // lastModifiedTime and createdTime. The readers take them back with getLong.
        stmt.bindLong(2, value.getLastModifiedTime());
        stmt.bindLong(3, value.getCreatedTime());
        if (value.getUserName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserName());
        }
        if (value.getDeploymentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeploymentId());
        }
        if (value.getTskId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTskId());
        }
        if (value.getMerchantName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMerchantName());
        }
        if (value.getContactPersonName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContactPersonName());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDesignation());
        }
        // Coordinates are bound as doubles and read back with getDouble. These entry-level
        // latitude and longitude columns are separate from the outletLat and outletLon columns
        // written further down.
        stmt.bindDouble(10, value.getLatitude());
        stmt.bindDouble(11, value.getLongitude());
        // Booleans are stored as 1 or 0. The readers turn any non-zero integer back into true, so
        // a stored 1 reads as true and a stored 0 as false.
        final int _tmp = value.isContactlessAvailable() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getNote() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNote());
        }
        if (value.getMerchantId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMerchantId());
        }
        if (value.getMerchantTypeId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMerchantTypeId());
        }
        if (value.getSubMerchantTypeId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubMerchantTypeId());
        }
        if (value.getAcceptVisa() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAcceptVisa());
        }
        if (value.getMrchnContactInfo() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMrchnContactInfo());
        }
        if (value.getFeedBack() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFeedBack());
        }
        if (value.getImagesLocalStorageJsonArrayString() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImagesLocalStorageJsonArrayString());
        }
        // isDraftSynced is written to the isScheduleTaskOutletUpdated column. The readers pass
        // that same column back through setDraftSynced.
        final int _tmp_1 = value.isDraftSynced() ? 1 : 0;
        stmt.bindLong(21, _tmp_1);
        // A present NoDeployRsn always writes its flag as 0 or 1, so nonDploy is non-null. The
        // readers then rebuild a NoDeployRsn even when reason and remark are both NULL. An absent
        // one writes three NULLs, which the readers turn back into null.
        final NoDeployRsn _tmpNoDeployRsn = value.getNoDeployRsn();
        if (_tmpNoDeployRsn != null) {
          final int _tmp_2 = _tmpNoDeployRsn.getNonDploy() ? 1 : 0;
          stmt.bindLong(22, _tmp_2);
          if (_tmpNoDeployRsn.getReason() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpNoDeployRsn.getReason());
          }
          if (_tmpNoDeployRsn.getRemark() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpNoDeployRsn.getRemark());
          }
        } else {
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
        // A present Outlet always writes outletLat and outletLon through bindDouble. So an Outlet
        // whose strings are all null still reads back as a non-null Outlet carrying its two
        // coordinates. A null Outlet falls to the else branch, which writes eight NULLs.
        final Outlet _tmpOutlet = value.getOutlet();
        if (_tmpOutlet != null) {
          if (_tmpOutlet.getOutletId() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpOutlet.getOutletId());
          }
          stmt.bindDouble(26, _tmpOutlet.getLatitude());
          stmt.bindDouble(27, _tmpOutlet.getLongitude());
          if (_tmpOutlet.getOutletName() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpOutlet.getOutletName());
          }
          if (_tmpOutlet.getCountry() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpOutlet.getCountry());
          }
          if (_tmpOutlet.getZone() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpOutlet.getZone());
          }
          if (_tmpOutlet.getAddress() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpOutlet.getAddress());
          }
          if (_tmpOutlet.getPostalCode() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpOutlet.getPostalCode());
          }
        } else {
          // Because all eight outlet columns are NULL here, every reader's all-null test on those
          // columns is true, and the draft's Outlet reads back as null.
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
        }
      }
    };
    this.__insertionAdapterOfDeploymentPosItem = new EntityInsertionAdapter<DeploymentPosItem>(__db) {
      @Override
      public String createQuery() {
        // The item's sortOrder is written to the quantity column. fetchPosItemsByDeployment reads
        // quantity back as the fourth constructor argument, so the value round-trips between those
        // two places.
        return "INSERT OR REPLACE INTO `Draft_PosItem` (`deploymentID`,`posLocationID`,`posItemID`,`quantity`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeploymentPosItem value) {
        // The three string ids are null-checked so that a missing id is stored as SQL NULL. A row
        // with a NULL deploymentID is later skipped when child rows are matched to drafts.
        if (value.getDeploymentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeploymentId());
        }
        if (value.getPosLocationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPosLocationId());
        }
        if (value.getPosItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPosItemId());
        }
        // Bound with bindLong and no null check, so every Draft_PosItem row gets a quantity value.
        stmt.bindLong(4, value.getSortOrder());
      }
    };
    this.__insertionAdapterOfDeploymentOption = new EntityInsertionAdapter<DeploymentOption>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) yields NULL when the bound value equals 0 and the value itself otherwise.
        // For example, a rank of 3 stores 3 in id, while a rank of 0 stores NULL.
        return "INSERT OR REPLACE INTO `Draft_PaymentOption` (`deploymentID`,`optionID`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeploymentOption value) {
        if (value.getDeploymentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeploymentId());
        }
        if (value.getOptionId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOptionId());
        }
        // The rank is the value compared against 0 by nullif in the query, which is why a zero
        // rank never reaches the id column as a literal 0.
        stmt.bindLong(3, value.getRank());
      }
    };
    this.__insertionAdapterOfDeploymentCompetitor = new EntityInsertionAdapter<DeploymentCompetitor>(__db) {
      @Override
      public String createQuery() {
        // The competitor's label is bound to posItemID and its position to id through nullif, so a
        // position of 0 becomes NULL. fetchCompetitorsByDeployment reads these same two columns
        // back into label and position.
        return "INSERT OR REPLACE INTO `Draft_Competitor` (`deploymentID`,`competitorID`,`posItemID`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeploymentCompetitor value) {
        if (value.getDeploymentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeploymentId());
        }
        if (value.getCompetitorId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompetitorId());
        }
        // The label is null-checked like the ids, so a missing label leaves posItemID NULL, and
        // the reader sees it as null again.
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        // A position of 5 is stored as 5, and a position of 0 as NULL, by the nullif wrapped
        // around this parameter.
        stmt.bindLong(4, value.getPosition());
      }
    };
    this.__preparedStmtOfDeleteByDraftId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Under SQL's = comparison a NULL parameter matches no row, so binding null here deletes
        // nothing.
        return "DELETE FROM Draft_DeploymentEntry  WHERE draftId = ? ";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so executing this removes every row of Draft_DeploymentEntry regardless
        // of user or draft id.
        return "DELETE FROM Draft_DeploymentEntry ";
      }
    };
  }

  /**
   * Fills, in place, the list stored under each deployment id in the map with the Draft_Competitor
   * rows whose deploymentID matches. It returns nothing; callers read the results through the same
   * list objects they put into the map. A key with no matching rows keeps whatever its list
   * already held, which loadBundle creates empty.
   */
  private void fetchCompetitorsByDeployment(final ArrayMap<String, ArrayList<DeploymentCompetitor>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up. Returning here also avoids building an IN list
    // with zero placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of at most 999 keys.
    if (_map.size() > 999) {
      // A key set of 2500 is split into batches of 999, 999 and 502, each passed recursively. Each
      // batch is at most 999 and so takes the direct query path below. A set of exactly 999 never
      // enters this branch.
      ArrayMap<String, ArrayList<DeploymentCompetitor>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeploymentCompetitor>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only references to the caller's lists are copied into the batch map. Rows that the
        // recursive call adds therefore land in the lists the caller holds.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Once a batch reaches 999 keys it is queried at once and replaced by a fresh map, so the
        // next key starts a new batch from index 0.
        if (_tmpIndex == 999) {
          fetchCompetitorsByDeployment(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DeploymentCompetitor>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial batch. With 1000 keys, for example, this sends the single
      // remaining key after the first 999 are done.
      if (_tmpIndex > 0) {
        fetchCompetitorsByDeployment(_tmpInnerMap);
      }
      return;
    }
    // Builds the IN query with one placeholder per key. Three keys give "IN (?,?,?)", and the
    // argument count equals the key count.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `deploymentID`,`competitorID`,`posItemID`,`id` FROM `Draft_Competitor` WHERE `deploymentID` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in the key set's iteration order, starting at index 1. The placeholder count
    // matches because both come from the same set size.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 rather than throwing when the column is absent. In that case the
      // method leaves every list untouched, and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deploymentID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDeploymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deploymentID");
      final int _cursorIndexOfCompetitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "competitorID");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemID");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      while (_cursor.moveToNext()) {
        // Rows with a NULL deploymentID are skipped, and so are rows whose id is not a key of this
        // map. Only lists that the caller asked for ever receive rows.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<DeploymentCompetitor> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpDeploymentId;
            if (_cursor.isNull(_cursorIndexOfDeploymentId)) {
              _tmpDeploymentId = null;
            } else {
              _tmpDeploymentId = _cursor.getString(_cursorIndexOfDeploymentId);
            }
            final String _tmpCompetitorId;
            if (_cursor.isNull(_cursorIndexOfCompetitorId)) {
              _tmpCompetitorId = null;
            } else {
              _tmpCompetitorId = _cursor.getString(_cursorIndexOfCompetitorId);
            }
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            // The constructor takes deploymentID, competitorID and the posItemID value as the
            // label. The position is applied afterwards from the id column.
            final DeploymentCompetitor _item_1 = new DeploymentCompetitor(_tmpDeploymentId,_tmpCompetitorId,_tmpLabel);
            final int _tmpId;
            // The id column is read with getInt and no null check. For a row written with position
            // 0, nullif stored NULL here, and the position comes from whatever getInt returns for
            // a NULL cell.
            _tmpId = _cursor.getInt(_cursorIndexOfPosition);
            _item_1.setPosition(_tmpId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and in-place filling as fetchCompetitorsByDeployment, but over
   * Draft_PaymentOption. Each key's list receives one DeploymentOption per stored row with that
   * deploymentID.
   */
  private void fetchPaymentOptionsByDeployment(final ArrayMap<String, ArrayList<DeploymentOption>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of at most 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<DeploymentOption>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeploymentOption>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        // The two counters move together. _mapIndex walks the whole source map, while _tmpIndex
        // counts only the keys in the current batch and resets after each flush.
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchPaymentOptionsByDeployment(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DeploymentOption>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchPaymentOptionsByDeployment(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the three stored columns of Draft_PaymentOption, filtered by the deploymentID
    // values bound below.
    _stringBuilder.append("SELECT `deploymentID`,`optionID`,`id` FROM `Draft_PaymentOption` WHERE `deploymentID` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no deploymentID column, the method returns early and the option lists
      // stay as the caller created them.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deploymentID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDeploymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deploymentID");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionID");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      while (_cursor.moveToNext()) {
        // A NULL key, or a key that is not in this batch's map, adds nothing. So each option row
        // reaches at most one list.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<DeploymentOption> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpDeploymentId;
            if (_cursor.isNull(_cursorIndexOfDeploymentId)) {
              _tmpDeploymentId = null;
            } else {
              _tmpDeploymentId = _cursor.getString(_cursorIndexOfDeploymentId);
            }
            final String _tmpOptionId;
            if (_cursor.isNull(_cursorIndexOfOptionId)) {
              _tmpOptionId = null;
            } else {
              _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
            }
            // Built from deploymentID and optionID only; the rank is filled in separately from the
            // id column.
            final DeploymentOption _item_1 = new DeploymentOption(_tmpDeploymentId,_tmpOptionId);
            final int _tmpRank;
            // The id column is applied through setRank after construction. A rank of 0 was stored as
            // NULL by nullif.
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            _item_1.setRank(_tmpRank);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same batching and in-place filling as the other two fetch methods, over Draft_PosItem. Each
   * stored row becomes one DeploymentPosItem in the list of its deploymentID.
   */
  private void fetchPosItemsByDeployment(final ArrayMap<String, ArrayList<DeploymentPosItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in batches of at most 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<DeploymentPosItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<DeploymentPosItem>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fetchPosItemsByDeployment(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DeploymentPosItem>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchPosItemsByDeployment(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The four selected columns are the same four that the pos item adapter writes, so every
    // stored value of an item is read back.
    _stringBuilder.append("SELECT `deploymentID`,`posLocationID`,`posItemID`,`quantity` FROM `Draft_PosItem` WHERE `deploymentID` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing deploymentID column ends the method early with the lists unchanged, and the
      // cursor is still closed in finally.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deploymentID");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDeploymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deploymentID");
      final int _cursorIndexOfPosLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "posLocationID");
      final int _cursorIndexOfPosItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "posItemID");
      // The sortOrder value comes from the quantity column, matching where the pos item adapter
      // bound getSortOrder.
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<DeploymentPosItem> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpDeploymentId;
            if (_cursor.isNull(_cursorIndexOfDeploymentId)) {
              _tmpDeploymentId = null;
            } else {
              _tmpDeploymentId = _cursor.getString(_cursorIndexOfDeploymentId);
            }
            final String _tmpPosLocationId;
            if (_cursor.isNull(_cursorIndexOfPosLocationId)) {
              _tmpPosLocationId = null;
            } else {
              _tmpPosLocationId = _cursor.getString(_cursorIndexOfPosLocationId);
            }
            final String _tmpPosItemId;
            if (_cursor.isNull(_cursorIndexOfPosItemId)) {
              _tmpPosItemId = null;
            } else {
              _tmpPosItemId = _cursor.getString(_cursorIndexOfPosItemId);
            }
            final int _tmpSortOrder;
            // Read with getInt without a null check. The adapter always binds this column with
            // bindLong, so rows written here carry a number.
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            // Unlike the other two child types, all four values go through the constructor, and no
            // setter runs afterwards.
            final DeploymentPosItem _item_1 = new DeploymentPosItem(_tmpDeploymentId,_tmpPosLocationId,_tmpPosItemId,_tmpSortOrder);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns an empty list. Every column here maps to a string, a number or a 0/1 boolean that
   * statements and cursors handle directly, so no type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes the draft entry with the given draft id and returns the number of removed rows.
  @Override
  public int deleteByDraftId(final String draftId) {
    __db.assertNotMainThread();
    // The shared statement must be handed back in the finally block below. Otherwise the next
    // caller cannot reuse the compiled statement and has to compile another one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDraftId.acquire();
    // A null draftId is bound as NULL, which matches no row under =, so the method returns 0.
    if (draftId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, draftId);
    }
    // The delete runs inside a transaction that commits only after setTransactionSuccessful. If
    // executeUpdateDelete throws, that call is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. That is 0 when no draft has this
      // id, and more than 1 only if several rows share it.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, and also when the delete throws, because both calls sit in
      // the same finally block.
      __preparedStmtOfDeleteByDraftId.release(_stmt);
    }
  }

  /**
   * Returns every entry whose userName column equals the argument, sorted by draftId in descending
   * order. It returns an empty list when none match, including when the argument is null, since =
   * never matches NULL. It reads no child rows and opens no transaction.
   */
  @Override
  public List<Deployment> findByMerchant(final String merchantId) {
    final String _sql = "SELECT * FROM Draft_DeploymentEntry  WHERE userName = ? ORDER BY draftId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (merchantId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, merchantId);
    }
    // The thread check comes after binding but before any database access, so an early call on the
    // main thread fails before any query runs.
    __db.assertNotMainThread();
    // The false argument means DBUtil hands back the cursor as is and no cancellation signal is
    // attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop. getColumnIndexOrThrow throws if
      // a column is missing from the SELECT * result, so no partial list is returned.
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfDeploymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deploymentId");
      final int _cursorIndexOfTskId = CursorUtil.getColumnIndexOrThrow(_cursor, "tskId");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
      final int _cursorIndexOfContactPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonName");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsContactlessAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactlessAvailable");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantID");
      final int _cursorIndexOfMerchantTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantTypeID");
      final int _cursorIndexOfSubMerchantTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subMerchantTypeID");
      final int _cursorIndexOfAcceptVisa = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptVisa");
      final int _cursorIndexOfMrchnContactInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mrchnContactInfo");
      final int _cursorIndexOfFeedBack = CursorUtil.getColumnIndexOrThrow(_cursor, "feedBack");
      final int _cursorIndexOfImagesLocalStorageJsonArrayString = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesLocalStorageJsonArrayString");
      final int _cursorIndexOfDraftSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduleTaskOutletUpdated");
      final int _cursorIndexOfNonDploy = CursorUtil.getColumnIndexOrThrow(_cursor, "nonDploy");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
      final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "outletLat");
      final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "outletLon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletName");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
      // Presized to the cursor's row count, so the list does not regrow while rows are added.
      final List<Deployment> _result = new ArrayList<Deployment>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Deployment _item;
        final NoDeployRsn _tmpNoDeployRsn;
        // A NoDeployRsn is created when any of nonDploy, reason or remark is non-null. For
        // example, nonDploy 0 with NULL reason and remark gives an object with a false flag and
        // two null strings. All three NULL gives null.
        if (!(_cursor.isNull(_cursorIndexOfNonDploy) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfRemark))) {
          _tmpNoDeployRsn = new NoDeployRsn();
          final boolean _tmpNonDploy;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfNonDploy);
          _tmpNonDploy = _tmp != 0;
          _tmpNoDeployRsn.setNonDploy(_tmpNonDploy);
          final String _tmpReason;
          if (_cursor.isNull(_cursorIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
          }
          _tmpNoDeployRsn.setReason(_tmpReason);
          final String _tmpRemark;
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpRemark = null;
          } else {
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
          }
          _tmpNoDeployRsn.setRemark(_tmpRemark);
        } else {
          _tmpNoDeployRsn = null;
        }
        final Outlet _tmpOutlet;
        // The Outlet exists if any of its eight columns is non-null. Its nullable strings are
        // checked one by one, but its coordinates are read with getDouble without a null check.
        if (!(_cursor.isNull(_cursorIndexOfOutletId) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfZone) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfPostalCode))) {
          _tmpOutlet = new Outlet();
          final String _tmpOutletId;
          if (_cursor.isNull(_cursorIndexOfOutletId)) {
            _tmpOutletId = null;
          } else {
            _tmpOutletId = _cursor.getString(_cursorIndexOfOutletId);
          }
          _tmpOutlet.setOutletId(_tmpOutletId);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
          _tmpOutlet.setLatitude(_tmpLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
          _tmpOutlet.setLongitude(_tmpLongitude);
          final String _tmpOutletName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpOutletName = null;
          } else {
            _tmpOutletName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpOutlet.setOutletName(_tmpOutletName);
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          _tmpOutlet.setCountry(_tmpCountry);
          final String _tmpZone;
          if (_cursor.isNull(_cursorIndexOfZone)) {
            _tmpZone = null;
          } else {
            _tmpZone = _cursor.getString(_cursorIndexOfZone);
          }
          _tmpOutlet.setZone(_tmpZone);
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpOutlet.setAddress(_tmpAddress);
          final String _tmpPostalCode;
          if (_cursor.isNull(_cursorIndexOfPostalCode)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
          }
          _tmpOutlet.setPostalCode(_tmpPostalCode);
        } else {
          _tmpOutlet = null;
        }
        // The entry is always created for each row, whatever its columns hold. Only the embedded
        // parts can come back null.
        _item = new Deployment();
        final String _tmpDraftId;
        if (_cursor.isNull(_cursorIndexOfDraftId)) {
          _tmpDraftId = null;
        } else {
          _tmpDraftId = _cursor.getString(_cursorIndexOfDraftId);
        }
        _item.setDraftId(_tmpDraftId);
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        _item.setLastModifiedTime(_tmpLastModifiedTime);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreatedTime(_tmpCreatedTime);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpDeploymentId;
        if (_cursor.isNull(_cursorIndexOfDeploymentId)) {
          _tmpDeploymentId = null;
        } else {
          _tmpDeploymentId = _cursor.getString(_cursorIndexOfDeploymentId);
        }
        _item.setDeploymentId(_tmpDeploymentId);
        final String _tmpTskId;
        if (_cursor.isNull(_cursorIndexOfTskId)) {
          _tmpTskId = null;
        } else {
          _tmpTskId = _cursor.getString(_cursorIndexOfTskId);
        }
        _item.setTskId(_tmpTskId);
        final String _tmpMerchantName;
        if (_cursor.isNull(_cursorIndexOfMerchantName)) {
          _tmpMerchantName = null;
        } else {
          _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
        }
        _item.setMerchantName(_tmpMerchantName);
        final String _tmpContactPersonName;
        if (_cursor.isNull(_cursorIndexOfContactPersonName)) {
          _tmpContactPersonName = null;
        } else {
          _tmpContactPersonName = _cursor.getString(_cursorIndexOfContactPersonName);
        }
        _item.setContactPersonName(_tmpContactPersonName);
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        _item.setDesignation(_tmpDesignation);
        final double _tmpLatitude_1;
        _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude_1);
        final double _tmpLongitude_1;
        _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude_1);
        final boolean _tmpIsContactlessAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsContactlessAvailable);
        _tmpIsContactlessAvailable = _tmp_1 != 0;
        _item.setContactlessAvailable(_tmpIsContactlessAvailable);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _item.setNote(_tmpNote);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _item.setMerchantId(_tmpMerchantId);
        final String _tmpMerchantTypeId;
        if (_cursor.isNull(_cursorIndexOfMerchantTypeId)) {
          _tmpMerchantTypeId = null;
        } else {
          _tmpMerchantTypeId = _cursor.getString(_cursorIndexOfMerchantTypeId);
        }
        _item.setMerchantTypeId(_tmpMerchantTypeId);
        final String _tmpSubMerchantTypeId;
        if (_cursor.isNull(_cursorIndexOfSubMerchantTypeId)) {
          _tmpSubMerchantTypeId = null;
        } else {
          _tmpSubMerchantTypeId = _cursor.getString(_cursorIndexOfSubMerchantTypeId);
        }
        _item.setSubMerchantTypeId(_tmpSubMerchantTypeId);
        final String _tmpAcceptVisa;
        if (_cursor.isNull(_cursorIndexOfAcceptVisa)) {
          _tmpAcceptVisa = null;
        } else {
          _tmpAcceptVisa = _cursor.getString(_cursorIndexOfAcceptVisa);
        }
        _item.setAcceptVisa(_tmpAcceptVisa);
        final String _tmpMrchnContactInfo;
        if (_cursor.isNull(_cursorIndexOfMrchnContactInfo)) {
          _tmpMrchnContactInfo = null;
        } else {
          _tmpMrchnContactInfo = _cursor.getString(_cursorIndexOfMrchnContactInfo);
        }
        _item.setMrchnContactInfo(_tmpMrchnContactInfo);
        final String _tmpFeedBack;
        if (_cursor.isNull(_cursorIndexOfFeedBack)) {
          _tmpFeedBack = null;
        } else {
          _tmpFeedBack = _cursor.getString(_cursorIndexOfFeedBack);
        }
        _item.setFeedBack(_tmpFeedBack);
        final String _tmpImagesLocalStorageJsonArrayString;
        if (_cursor.isNull(_cursorIndexOfImagesLocalStorageJsonArrayString)) {
          _tmpImagesLocalStorageJsonArrayString = null;
        } else {
          _tmpImagesLocalStorageJsonArrayString = _cursor.getString(_cursorIndexOfImagesLocalStorageJsonArrayString);
        }
        _item.setImagesLocalStorageJsonArrayString(_tmpImagesLocalStorageJsonArrayString);
        final boolean _tmpDraftSynced;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDraftSynced);
        _tmpDraftSynced = _tmp_2 != 0;
        _item.setDraftSynced(_tmpDraftSynced);
        // The embedded parts are built before the entry but attached last, after all the plain
        // fields have been set.
        _item.setNoDeployRsn(_tmpNoDeployRsn);
        _item.setOutlet(_tmpOutlet);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled RoomSQLiteQuery are freed whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one draft together with its pos items, competitors and payment options. The whole read
   * runs in a single transaction, so the entry and its three child lists come from the same
   * committed state. It returns null when no row has this draftId, including when draftId is null.
   */
  @Override
  public DeploymentBundle loadBundle(final String draftId) {
    final String _sql = "SELECT * FROM Draft_DeploymentEntry WHERE draftId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (draftId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, draftId);
    }
    __db.assertNotMainThread();
    // The transaction starts before the entry query, and the three child queries run inside it
    // through the same handle.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
        final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
        final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
        final int _cursorIndexOfDeploymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deploymentId");
        final int _cursorIndexOfTskId = CursorUtil.getColumnIndexOrThrow(_cursor, "tskId");
        final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
        final int _cursorIndexOfContactPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonName");
        final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        final int _cursorIndexOfIsContactlessAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactlessAvailable");
        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
        final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantID");
        final int _cursorIndexOfMerchantTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantTypeID");
        final int _cursorIndexOfSubMerchantTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subMerchantTypeID");
        final int _cursorIndexOfAcceptVisa = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptVisa");
        final int _cursorIndexOfMrchnContactInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mrchnContactInfo");
        final int _cursorIndexOfFeedBack = CursorUtil.getColumnIndexOrThrow(_cursor, "feedBack");
        final int _cursorIndexOfImagesLocalStorageJsonArrayString = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesLocalStorageJsonArrayString");
        final int _cursorIndexOfDraftSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduleTaskOutletUpdated");
        final int _cursorIndexOfNonDploy = CursorUtil.getColumnIndexOrThrow(_cursor, "nonDploy");
        final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
        final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
        final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
        final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "outletLat");
        final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "outletLon");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletName");
        final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
        final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
        // Three maps keyed by draftId, one per child table. Each fetch method fills them in place,
        // and the bundle later takes its lists from them.
        final ArrayMap<String, ArrayList<DeploymentPosItem>> _collectionPosItemList = new ArrayMap<String, ArrayList<DeploymentPosItem>>();
        final ArrayMap<String, ArrayList<DeploymentCompetitor>> _collectionCompetitors = new ArrayMap<String, ArrayList<DeploymentCompetitor>>();
        final ArrayMap<String, ArrayList<DeploymentOption>> _collectionPaymentOptions = new ArrayMap<String, ArrayList<DeploymentOption>>();
        // The first pass only records each non-null draftId. The get-then-put guard keeps one list
        // per id, so two rows sharing an id share the same list rather than replacing it.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfDraftId)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfDraftId);
            if (_collectionPosItemList.get(_tmpKey) == null) {
              _collectionPosItemList.put(_tmpKey, new ArrayList<DeploymentPosItem>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfDraftId)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfDraftId);
            if (_collectionCompetitors.get(_tmpKey_1) == null) {
              _collectionCompetitors.put(_tmpKey_1, new ArrayList<DeploymentCompetitor>());
            }
          }
          if (!_cursor.isNull(_cursorIndexOfDraftId)) {
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfDraftId);
            if (_collectionPaymentOptions.get(_tmpKey_2) == null) {
              _collectionPaymentOptions.put(_tmpKey_2, new ArrayList<DeploymentOption>());
            }
          }
        }
        // Rewinds the cursor to before the first row after the collection pass, before the fetch
        // calls run.
        _cursor.moveToPosition(-1);
        // The three fetches fill their maps before any row is mapped. Their order among themselves
        // does not matter, because each one touches only its own map and table.
        fetchPosItemsByDeployment(_collectionPosItemList);
        fetchCompetitorsByDeployment(_collectionCompetitors);
        fetchPaymentOptionsByDeployment(_collectionPaymentOptions);
        final DeploymentBundle _result;
        // Only the first row becomes the result; any further rows with the same draftId are
        // ignored. An empty cursor leads to a null result.
        if (_cursor.moveToFirst()) {
          final Deployment _entry;
          // The entry is null only if all 32 columns of the row are NULL. A row with a non-null
          // draftId therefore always yields a Deployment, whose embedded parts follow the usual
          // all-null tests.
          if (!(_cursor.isNull(_cursorIndexOfDraftId) && _cursor.isNull(_cursorIndexOfLastModifiedTime) && _cursor.isNull(_cursorIndexOfCreatedTime) && _cursor.isNull(_cursorIndexOfUserName) && _cursor.isNull(_cursorIndexOfDeploymentId) && _cursor.isNull(_cursorIndexOfTskId) && _cursor.isNull(_cursorIndexOfMerchantName) && _cursor.isNull(_cursorIndexOfContactPersonName) && _cursor.isNull(_cursorIndexOfDesignation) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfIsContactlessAvailable) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfMerchantId) && _cursor.isNull(_cursorIndexOfMerchantTypeId) && _cursor.isNull(_cursorIndexOfSubMerchantTypeId) && _cursor.isNull(_cursorIndexOfAcceptVisa) && _cursor.isNull(_cursorIndexOfMrchnContactInfo) && _cursor.isNull(_cursorIndexOfFeedBack) && _cursor.isNull(_cursorIndexOfImagesLocalStorageJsonArrayString) && _cursor.isNull(_cursorIndexOfDraftSynced) && _cursor.isNull(_cursorIndexOfNonDploy) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfOutletId) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfZone) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfPostalCode))) {
            _entry = new Deployment();
            final String _tmpDraftId;
            if (_cursor.isNull(_cursorIndexOfDraftId)) {
              _tmpDraftId = null;
            } else {
              _tmpDraftId = _cursor.getString(_cursorIndexOfDraftId);
            }
            _entry.setDraftId(_tmpDraftId);
            final long _tmpLastModifiedTime;
            _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
            _entry.setLastModifiedTime(_tmpLastModifiedTime);
            final long _tmpCreatedTime;
            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
            _entry.setCreatedTime(_tmpCreatedTime);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            _entry.setUserName(_tmpUserName);
            final String _tmpDeploymentId;
            if (_cursor.isNull(_cursorIndexOfDeploymentId)) {
              _tmpDeploymentId = null;
            } else {
              _tmpDeploymentId = _cursor.getString(_cursorIndexOfDeploymentId);
            }
            _entry.setDeploymentId(_tmpDeploymentId);
            final String _tmpTskId;
            if (_cursor.isNull(_cursorIndexOfTskId)) {
              _tmpTskId = null;
            } else {
              _tmpTskId = _cursor.getString(_cursorIndexOfTskId);
            }
            _entry.setTskId(_tmpTskId);
            final String _tmpMerchantName;
            if (_cursor.isNull(_cursorIndexOfMerchantName)) {
              _tmpMerchantName = null;
            } else {
              _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
            }
            _entry.setMerchantName(_tmpMerchantName);
            final String _tmpContactPersonName;
            if (_cursor.isNull(_cursorIndexOfContactPersonName)) {
              _tmpContactPersonName = null;
            } else {
              _tmpContactPersonName = _cursor.getString(_cursorIndexOfContactPersonName);
            }
            _entry.setContactPersonName(_tmpContactPersonName);
            final String _tmpDesignation;
            if (_cursor.isNull(_cursorIndexOfDesignation)) {
              _tmpDesignation = null;
            } else {
              _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
            }
            _entry.setDesignation(_tmpDesignation);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _entry.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _entry.setLongitude(_tmpLongitude);
            final boolean _tmpIsContactlessAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsContactlessAvailable);
            _tmpIsContactlessAvailable = _tmp != 0;
            _entry.setContactlessAvailable(_tmpIsContactlessAvailable);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            _entry.setNote(_tmpNote);
            final String _tmpMerchantId;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchantId = null;
            } else {
              _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
            }
            _entry.setMerchantId(_tmpMerchantId);
            final String _tmpMerchantTypeId;
            if (_cursor.isNull(_cursorIndexOfMerchantTypeId)) {
              _tmpMerchantTypeId = null;
            } else {
              _tmpMerchantTypeId = _cursor.getString(_cursorIndexOfMerchantTypeId);
            }
            _entry.setMerchantTypeId(_tmpMerchantTypeId);
            final String _tmpSubMerchantTypeId;
            if (_cursor.isNull(_cursorIndexOfSubMerchantTypeId)) {
              _tmpSubMerchantTypeId = null;
            } else {
              _tmpSubMerchantTypeId = _cursor.getString(_cursorIndexOfSubMerchantTypeId);
            }
            _entry.setSubMerchantTypeId(_tmpSubMerchantTypeId);
            final String _tmpAcceptVisa;
            if (_cursor.isNull(_cursorIndexOfAcceptVisa)) {
              _tmpAcceptVisa = null;
            } else {
              _tmpAcceptVisa = _cursor.getString(_cursorIndexOfAcceptVisa);
            }
            _entry.setAcceptVisa(_tmpAcceptVisa);
            final String _tmpMrchnContactInfo;
            if (_cursor.isNull(_cursorIndexOfMrchnContactInfo)) {
              _tmpMrchnContactInfo = null;
            } else {
              _tmpMrchnContactInfo = _cursor.getString(_cursorIndexOfMrchnContactInfo);
            }
            _entry.setMrchnContactInfo(_tmpMrchnContactInfo);
            final String _tmpFeedBack;
            if (_cursor.isNull(_cursorIndexOfFeedBack)) {
              _tmpFeedBack = null;
            } else {
              _tmpFeedBack = _cursor.getString(_cursorIndexOfFeedBack);
            }
            _entry.setFeedBack(_tmpFeedBack);
            final String _tmpImagesLocalStorageJsonArrayString;
            if (_cursor.isNull(_cursorIndexOfImagesLocalStorageJsonArrayString)) {
              _tmpImagesLocalStorageJsonArrayString = null;
            } else {
              _tmpImagesLocalStorageJsonArrayString = _cursor.getString(_cursorIndexOfImagesLocalStorageJsonArrayString);
            }
            _entry.setImagesLocalStorageJsonArrayString(_tmpImagesLocalStorageJsonArrayString);
            final boolean _tmpDraftSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfDraftSynced);
            _tmpDraftSynced = _tmp_1 != 0;
            _entry.setDraftSynced(_tmpDraftSynced);
            final NoDeployRsn _tmpNoDeployRsn;
            // Same rule as in the other readers: any non-null column among nonDploy, reason and
            // remark produces a NoDeployRsn object.
            if (!(_cursor.isNull(_cursorIndexOfNonDploy) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfRemark))) {
              _tmpNoDeployRsn = new NoDeployRsn();
              final boolean _tmpNonDploy;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfNonDploy);
              _tmpNonDploy = _tmp_2 != 0;
              _tmpNoDeployRsn.setNonDploy(_tmpNonDploy);
              final String _tmpReason;
              if (_cursor.isNull(_cursorIndexOfReason)) {
                _tmpReason = null;
              } else {
                _tmpReason = _cursor.getString(_cursorIndexOfReason);
              }
              _tmpNoDeployRsn.setReason(_tmpReason);
              final String _tmpRemark;
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpRemark = null;
              } else {
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
              }
              _tmpNoDeployRsn.setRemark(_tmpRemark);
            } else {
              _tmpNoDeployRsn = null;
            }
            _entry.setNoDeployRsn(_tmpNoDeployRsn);
            final Outlet _tmpOutlet;
            // The test is written with the all-NULL case first, but the outcome is the same as
            // elsewhere: null only when all eight outlet columns are NULL.
            if (_cursor.isNull(_cursorIndexOfOutletId) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfZone) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpOutlet = null;
            } else {
              _tmpOutlet = new Outlet();
              final String _tmpOutletId;
              if (_cursor.isNull(_cursorIndexOfOutletId)) {
                _tmpOutletId = null;
              } else {
                _tmpOutletId = _cursor.getString(_cursorIndexOfOutletId);
              }
              _tmpOutlet.setOutletId(_tmpOutletId);
              final double _tmpLatitude_1;
              _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude_1);
              _tmpOutlet.setLatitude(_tmpLatitude_1);
              final double _tmpLongitude_1;
              _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude_1);
              _tmpOutlet.setLongitude(_tmpLongitude_1);
              final String _tmpOutletName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpOutletName = null;
              } else {
                _tmpOutletName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpOutlet.setOutletName(_tmpOutletName);
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              _tmpOutlet.setCountry(_tmpCountry);
              final String _tmpZone;
              if (_cursor.isNull(_cursorIndexOfZone)) {
                _tmpZone = null;
              } else {
                _tmpZone = _cursor.getString(_cursorIndexOfZone);
              }
              _tmpOutlet.setZone(_tmpZone);
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              _tmpOutlet.setAddress(_tmpAddress);
              final String _tmpPostalCode;
              if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                _tmpPostalCode = null;
              } else {
                _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
              }
              _tmpOutlet.setPostalCode(_tmpPostalCode);
            }
            _entry.setOutlet(_tmpOutlet);
          } else {
            _entry = null;
          }
          final ArrayList<DeploymentPosItem> _tmpPosItemListCollection;
          // A non-null draftId always has a list in the map from the first pass. A NULL draftId
          // falls through to a fresh empty list below, so the bundle never holds a null list.
          if (!_cursor.isNull(_cursorIndexOfDraftId)) {
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfDraftId);
            _tmpPosItemListCollection = _collectionPosItemList.get(_tmpKey_3);
          } else {
            _tmpPosItemListCollection = null;
          }
          final ArrayList<DeploymentPosItem> _tmpPosItemListCollection_1;
          if (_tmpPosItemListCollection != null) {
            _tmpPosItemListCollection_1 = _tmpPosItemListCollection;
          } else {
            _tmpPosItemListCollection_1 = new ArrayList<DeploymentPosItem>();
          }
          final ArrayList<DeploymentCompetitor> _tmpCompetitorsCollection;
          if (!_cursor.isNull(_cursorIndexOfDraftId)) {
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfDraftId);
            _tmpCompetitorsCollection = _collectionCompetitors.get(_tmpKey_4);
          } else {
            _tmpCompetitorsCollection = null;
          }
          final ArrayList<DeploymentCompetitor> _tmpCompetitorsCollection_1;
          if (_tmpCompetitorsCollection != null) {
            _tmpCompetitorsCollection_1 = _tmpCompetitorsCollection;
          } else {
            _tmpCompetitorsCollection_1 = new ArrayList<DeploymentCompetitor>();
          }
          final ArrayList<DeploymentOption> _tmpPaymentOptionsCollection;
          if (!_cursor.isNull(_cursorIndexOfDraftId)) {
            final String _tmpKey_5 = _cursor.getString(_cursorIndexOfDraftId);
            _tmpPaymentOptionsCollection = _collectionPaymentOptions.get(_tmpKey_5);
          } else {
            _tmpPaymentOptionsCollection = null;
          }
          final ArrayList<DeploymentOption> _tmpPaymentOptionsCollection_1;
          if (_tmpPaymentOptionsCollection != null) {
            _tmpPaymentOptionsCollection_1 = _tmpPaymentOptionsCollection;
          } else {
            _tmpPaymentOptionsCollection_1 = new ArrayList<DeploymentOption>();
          }
          // The bundle gets the entry, which may be null, plus three lists. Each list is either
          // filled by a fetch call or empty.
          final DeploymentBundle _tmpBundle = new DeploymentBundle();
          _tmpBundle.setDeployment(_entry);
          _tmpBundle.setPosItems(_tmpPosItemListCollection_1);
          _tmpBundle.setCompetitorItems(_tmpCompetitorsCollection_1);
          _tmpBundle.setPaymentOptions(_tmpPaymentOptionsCollection_1);
          _result = _tmpBundle;
        } else {
          _result = null;
        }
        // Marked successful before returning. The inner finally closes the cursor and releases the
        // statement, and then the outer finally ends the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // The method only reads, so ending the transaction changes no data. It runs even when
      // mapping throws, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  /**
   * Returns the first entry row with this draftId, or null when there is none. Unlike loadBundle,
   * it builds a Deployment whenever a row exists, without an all-NULL test, and it loads no child
   * rows and opens no transaction.
   */
  @Override
  public Deployment findById(final String draftId) {
    final String _sql = "SELECT * FROM Draft_DeploymentEntry WHERE draftId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (draftId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, draftId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draftId");
      final int _cursorIndexOfLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTime");
      final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdTime");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfDeploymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "deploymentId");
      final int _cursorIndexOfTskId = CursorUtil.getColumnIndexOrThrow(_cursor, "tskId");
      final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantName");
      final int _cursorIndexOfContactPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPersonName");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfIsContactlessAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isContactlessAvailable");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantID");
      final int _cursorIndexOfMerchantTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantTypeID");
      final int _cursorIndexOfSubMerchantTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "subMerchantTypeID");
      final int _cursorIndexOfAcceptVisa = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptVisa");
      final int _cursorIndexOfMrchnContactInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "mrchnContactInfo");
      final int _cursorIndexOfFeedBack = CursorUtil.getColumnIndexOrThrow(_cursor, "feedBack");
      final int _cursorIndexOfImagesLocalStorageJsonArrayString = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesLocalStorageJsonArrayString");
      final int _cursorIndexOfDraftSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduleTaskOutletUpdated");
      final int _cursorIndexOfNonDploy = CursorUtil.getColumnIndexOrThrow(_cursor, "nonDploy");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
      final int _cursorIndexOfLatitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "outletLat");
      final int _cursorIndexOfLongitude_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "outletLon");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletName");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfZone = CursorUtil.getColumnIndexOrThrow(_cursor, "zone");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
      final Deployment _result;
      // Only the first row is mapped. For a null draftId no row matches, and the result is null.
      if (_cursor.moveToFirst()) {
        final Deployment _entry;
        final NoDeployRsn _tmpNoDeployRsn;
        // nonDploy is read with getInt when the object is created. A NoDeployRsn built because
        // only reason or remark is set has its flag taken from the NULL nonDploy cell.
        if (!(_cursor.isNull(_cursorIndexOfNonDploy) && _cursor.isNull(_cursorIndexOfReason) && _cursor.isNull(_cursorIndexOfRemark))) {
          _tmpNoDeployRsn = new NoDeployRsn();
          final boolean _tmpNonDploy;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfNonDploy);
          _tmpNonDploy = _tmp != 0;
          _tmpNoDeployRsn.setNonDploy(_tmpNonDploy);
          final String _tmpReason;
          if (_cursor.isNull(_cursorIndexOfReason)) {
            _tmpReason = null;
          } else {
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
          }
          _tmpNoDeployRsn.setReason(_tmpReason);
          final String _tmpRemark;
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpRemark = null;
          } else {
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
          }
          _tmpNoDeployRsn.setRemark(_tmpRemark);
        } else {
          _tmpNoDeployRsn = null;
        }
        final Outlet _tmpOutlet;
        // Same eight-column test as findByMerchant. A draft saved with a non-null Outlet always
        // passes it, because outletLat and outletLon were bound as doubles.
        if (!(_cursor.isNull(_cursorIndexOfOutletId) && _cursor.isNull(_cursorIndexOfLatitude_1) && _cursor.isNull(_cursorIndexOfLongitude_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfZone) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfPostalCode))) {
          _tmpOutlet = new Outlet();
          final String _tmpOutletId;
          if (_cursor.isNull(_cursorIndexOfOutletId)) {
            _tmpOutletId = null;
          } else {
            _tmpOutletId = _cursor.getString(_cursorIndexOfOutletId);
          }
          _tmpOutlet.setOutletId(_tmpOutletId);
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude_1);
          _tmpOutlet.setLatitude(_tmpLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude_1);
          _tmpOutlet.setLongitude(_tmpLongitude);
          final String _tmpOutletName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpOutletName = null;
          } else {
            _tmpOutletName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpOutlet.setOutletName(_tmpOutletName);
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          _tmpOutlet.setCountry(_tmpCountry);
          final String _tmpZone;
          if (_cursor.isNull(_cursorIndexOfZone)) {
            _tmpZone = null;
          } else {
            _tmpZone = _cursor.getString(_cursorIndexOfZone);
          }
          _tmpOutlet.setZone(_tmpZone);
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          _tmpOutlet.setAddress(_tmpAddress);
          final String _tmpPostalCode;
          if (_cursor.isNull(_cursorIndexOfPostalCode)) {
            _tmpPostalCode = null;
          } else {
            _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
          }
          _tmpOutlet.setPostalCode(_tmpPostalCode);
        } else {
          _tmpOutlet = null;
        }
        // Plain fields are set only after both embedded parts are built. The entry receives them
        // at the end, just before it becomes the result.
        _entry = new Deployment();
        final String _tmpDraftId;
        if (_cursor.isNull(_cursorIndexOfDraftId)) {
          _tmpDraftId = null;
        } else {
          _tmpDraftId = _cursor.getString(_cursorIndexOfDraftId);
        }
        _entry.setDraftId(_tmpDraftId);
        final long _tmpLastModifiedTime;
        _tmpLastModifiedTime = _cursor.getLong(_cursorIndexOfLastModifiedTime);
        _entry.setLastModifiedTime(_tmpLastModifiedTime);
        final long _tmpCreatedTime;
        _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
        _entry.setCreatedTime(_tmpCreatedTime);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _entry.setUserName(_tmpUserName);
        final String _tmpDeploymentId;
        if (_cursor.isNull(_cursorIndexOfDeploymentId)) {
          _tmpDeploymentId = null;
        } else {
          _tmpDeploymentId = _cursor.getString(_cursorIndexOfDeploymentId);
        }
        _entry.setDeploymentId(_tmpDeploymentId);
        final String _tmpTskId;
        if (_cursor.isNull(_cursorIndexOfTskId)) {
          _tmpTskId = null;
        } else {
          _tmpTskId = _cursor.getString(_cursorIndexOfTskId);
        }
        _entry.setTskId(_tmpTskId);
        final String _tmpMerchantName;
        if (_cursor.isNull(_cursorIndexOfMerchantName)) {
          _tmpMerchantName = null;
        } else {
          _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
        }
        _entry.setMerchantName(_tmpMerchantName);
        final String _tmpContactPersonName;
        if (_cursor.isNull(_cursorIndexOfContactPersonName)) {
          _tmpContactPersonName = null;
        } else {
          _tmpContactPersonName = _cursor.getString(_cursorIndexOfContactPersonName);
        }
        _entry.setContactPersonName(_tmpContactPersonName);
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        _entry.setDesignation(_tmpDesignation);
        final double _tmpLatitude_1;
        _tmpLatitude_1 = _cursor.getDouble(_cursorIndexOfLatitude);
        _entry.setLatitude(_tmpLatitude_1);
        final double _tmpLongitude_1;
        _tmpLongitude_1 = _cursor.getDouble(_cursorIndexOfLongitude);
        _entry.setLongitude(_tmpLongitude_1);
        final boolean _tmpIsContactlessAvailable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsContactlessAvailable);
        _tmpIsContactlessAvailable = _tmp_1 != 0;
        _entry.setContactlessAvailable(_tmpIsContactlessAvailable);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        _entry.setNote(_tmpNote);
        final String _tmpMerchantId;
        if (_cursor.isNull(_cursorIndexOfMerchantId)) {
          _tmpMerchantId = null;
        } else {
          _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
        }
        _entry.setMerchantId(_tmpMerchantId);
        final String _tmpMerchantTypeId;
        if (_cursor.isNull(_cursorIndexOfMerchantTypeId)) {
          _tmpMerchantTypeId = null;
        } else {
          _tmpMerchantTypeId = _cursor.getString(_cursorIndexOfMerchantTypeId);
        }
        _entry.setMerchantTypeId(_tmpMerchantTypeId);
        final String _tmpSubMerchantTypeId;
        if (_cursor.isNull(_cursorIndexOfSubMerchantTypeId)) {
          _tmpSubMerchantTypeId = null;
        } else {
          _tmpSubMerchantTypeId = _cursor.getString(_cursorIndexOfSubMerchantTypeId);
        }
        _entry.setSubMerchantTypeId(_tmpSubMerchantTypeId);
        final String _tmpAcceptVisa;
        if (_cursor.isNull(_cursorIndexOfAcceptVisa)) {
          _tmpAcceptVisa = null;
        } else {
          _tmpAcceptVisa = _cursor.getString(_cursorIndexOfAcceptVisa);
        }
        _entry.setAcceptVisa(_tmpAcceptVisa);
        final String _tmpMrchnContactInfo;
        if (_cursor.isNull(_cursorIndexOfMrchnContactInfo)) {
          _tmpMrchnContactInfo = null;
        } else {
          _tmpMrchnContactInfo = _cursor.getString(_cursorIndexOfMrchnContactInfo);
        }
        _entry.setMrchnContactInfo(_tmpMrchnContactInfo);
        final String _tmpFeedBack;
        if (_cursor.isNull(_cursorIndexOfFeedBack)) {
          _tmpFeedBack = null;
        } else {
          _tmpFeedBack = _cursor.getString(_cursorIndexOfFeedBack);
        }
        _entry.setFeedBack(_tmpFeedBack);
        final String _tmpImagesLocalStorageJsonArrayString;
        if (_cursor.isNull(_cursorIndexOfImagesLocalStorageJsonArrayString)) {
          _tmpImagesLocalStorageJsonArrayString = null;
        } else {
          _tmpImagesLocalStorageJsonArrayString = _cursor.getString(_cursorIndexOfImagesLocalStorageJsonArrayString);
        }
        _entry.setImagesLocalStorageJsonArrayString(_tmpImagesLocalStorageJsonArrayString);
        final boolean _tmpDraftSynced;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfDraftSynced);
        _tmpDraftSynced = _tmp_2 != 0;
        _entry.setDraftSynced(_tmpDraftSynced);
        _entry.setNoDeployRsn(_tmpNoDeployRsn);
        _entry.setOutlet(_tmpOutlet);
        _result = _entry;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the entries whose userName equals the argument and whose draftId is non-null. A null
   * argument gives 0, since = never matches NULL.
   */
  @Override
  public int countPendingSync(final String merchantId) {
    final String _sql = "SELECT COUNT(*) FROM Draft_DeploymentEntry WHERE userName = ? AND draftId IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (merchantId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, merchantId);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns one row, so the else branch returning 0 only matters if the cursor
      // comes back empty.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Column index 0 is used directly, because the query selects a single unnamed aggregate
        // column.
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes each competitor through the competitor adapter in one transaction, so all rows commit
   * together or none do. An empty list commits nothing. A competitor with position 0 gets a NULL
   * id through nullif.
   */
  @Override
  public void saveCompetitorItems(final List<DeploymentCompetitor> competitors) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // insert walks the list and runs the shared INSERT OR REPLACE once per element. A row
      // colliding on a key replaces the stored row.
      __insertionAdapterOfDeploymentCompetitor.insert(competitors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes each payment option in one transaction. Options with rank 0 get a NULL id, and any
   * other rank is stored as is.
   */
  @Override
  public void savePaymentOptions(final List<DeploymentOption> options) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeploymentOption.insert(options);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes each pos item in one transaction. A failure on any element skips
   * setTransactionSuccessful, so the items already inserted in this call are rolled back as well.
   */
  @Override
  public void savePosItems(final List<DeploymentPosItem> positemList) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeploymentPosItem.insert(positemList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the entry with INSERT OR REPLACE and returns the SQLite row id of the row just written.
   * If a conflict occurs, the old row is deleted first and the id reported is that of the new row.
   */
  @Override
  public long saveDeployment(final Deployment entry) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the 32 entry columns, runs the insert once and returns its row id.
      final long _result = __insertionAdapterOfDeploymentEntry.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass's saveAll inside one transaction. Any transaction opened on this database
   * while it runs nests inside this one, so its writes commit together when this call succeeds.
   * This is the one overriding method that does not call assertNotMainThread itself.
   */
  @Override
  public void saveAll(final Deployment entry, final List<DeploymentPosItem> posItemList,
      final List<DeploymentCompetitor> competitors, final List<DeploymentOption> paymentOptions) {
    __db.beginTransaction();
    try {
      // If this call throws, setTransactionSuccessful is skipped, and endTransaction in the
      // finally block rolls back every write made during it.
      super.saveAll(entry, posItemList, competitors, paymentOptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
