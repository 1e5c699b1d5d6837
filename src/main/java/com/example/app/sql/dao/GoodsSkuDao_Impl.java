/*
 * Implements GoodsSkuDao on a RoomDatabase for the tbl_goods_sku table, copying TblGoodsSku
 * objects into SQL rows and back. The constructor builds four reusable statements: an insert, a
 * delete by id, an update by id and a delete of all rows. Their bind methods copy the entity's
 * fields into numbered placeholders in a fixed order. Each write method runs its statement inside
 * a transaction on the shared database and commits only if the statement returns without throwing.
 * Each read method acquires a pooled query, binds its arguments and maps every cursor row to a new
 * TblGoodsSku, one column at a time. It then closes the cursor and releases the query in a finally
 * block.
 */
package com.example.app.sql.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.app.sql.bean.TblGoodsSku;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every public method runs its SQL synchronously on the calling thread. When the database rejects
 * a statement, the method throws rather than returning an error value.
 */
public final class GoodsSkuDao_Impl implements GoodsSkuDao {
  /**
   * The one database that all statements and transactions below use; the adapters are built
   * against this same instance, so their writes join the transactions opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement built once and reused by insert and insertList; its bind fills placeholders 1
   * to 12 in the column order of its query.
   */
  private final EntityInsertionAdapter<TblGoodsSku> __insertionAdapterOfTblGoodsSku;

  /**
   * Delete statement keyed only on id and used by delete; the other fields of the object passed in
   * play no part.
   */
  private final EntityDeletionOrUpdateAdapter<TblGoodsSku> __deletionAdapterOfTblGoodsSku;

  /**
   * Update statement that rewrites all twelve columns of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<TblGoodsSku> __updateAdapterOfTblGoodsSku;

  /**
   * Parameterless statement that empties the table; deleteAll acquires and releases it around each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GoodsSkuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder numbers must stay in step with the column list in createQuery: position 1 is
    // id and position 12 is cre_date. Adding or reordering a column therefore means renumbering
    // every bind below.
    this.__insertionAdapterOfTblGoodsSku = new EntityInsertionAdapter<TblGoodsSku>(__db) {
      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, @NonNull TblGoodsSku value) {
        // bindString does not take null, so each nullable text field branches to bindNull; a null
        // id is written as SQL NULL rather than being rejected at this point.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getGoodsId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGoodsId());
        }
        if (value.getGoodsName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGoodsName());
        }
        if (value.getGoodsNameEn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getGoodsNameEn());
        }
        if (value.getSn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSn());
        }
        if (value.getPrice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPrice());
        }
        if (value.getQuantity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getQuantity());
        }
        if (value.getShelves() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getShelves());
        }
        if (value.getCategoryPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCategoryPath());
        }
        // vat is the only column bound without a null check; it goes straight to bindDouble and is
        // read back with getDouble.
        statement.bindDouble(10, value.getVat());
        if (value.getJsonStr() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getJsonStr());
        }
        if (value.getCreDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreDate());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, abort this statement with
        // an exception rather than replace or skip the existing row.
        return "INSERT OR ABORT INTO `tbl_goods_sku` (`id`,`goods_id`,`goods_name`,`goodsName_en`,`sn`,`price`,`quantity`,`shelves`,`category_path`,`vat`,`json_str`,`cre_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds only the id, so an object whose other fields are stale or empty still deletes the
    // right row.
    this.__deletionAdapterOfTblGoodsSku = new EntityDeletionOrUpdateAdapter<TblGoodsSku>(__db) {
      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, @NonNull TblGoodsSku value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // A null id turns this into id = NULL, which SQL never treats as true, so such an object
        // deletes nothing.
        return "DELETE FROM `tbl_goods_sku` WHERE `id` = ?";
      }
    };
    // Uses thirteen placeholders: 1 to 12 set every column and 13 selects the row to change.
    this.__updateAdapterOfTblGoodsSku = new EntityDeletionOrUpdateAdapter<TblGoodsSku>(__db) {
      @Override
      public void bind(@NonNull SupportSQLiteStatement statement, @NonNull TblGoodsSku value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getGoodsId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGoodsId());
        }
        if (value.getGoodsName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGoodsName());
        }
        if (value.getGoodsNameEn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getGoodsNameEn());
        }
        if (value.getSn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSn());
        }
        if (value.getPrice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPrice());
        }
        if (value.getQuantity() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getQuantity());
        }
        if (value.getShelves() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getShelves());
        }
        if (value.getCategoryPath() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCategoryPath());
        }
        statement.bindDouble(10, value.getVat());
        if (value.getJsonStr() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getJsonStr());
        }
        if (value.getCreDate() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreDate());
        }
        // The same id fills the WHERE placeholder, so the row is found by the object's current id.
        // Position 1 rewrites id with that same value, so this update cannot move a row to a new
        // id. If no row has that id, nothing changes and no error is raised.
        if (value.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // On a constraint conflict the update aborts with an exception, and the row keeps its old
        // values.
        return "UPDATE OR ABORT `tbl_goods_sku` SET `id` = ?,`goods_id` = ?,`goods_name` = ?,`goodsName_en` = ?,`sn` = ?,`price` = ?,`quantity` = ?,`shelves` = ?,`category_path` = ?,`vat` = ?,`json_str` = ?,`cre_date` = ? WHERE `id` = ?";
      }
    };
    // Statement with no placeholders; acquire hands out a compiled statement and release gives it
    // back for the next call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tbl_goods_sku";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TblGoodsSku goodsInfo) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before any other database work.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so a
    // failed insert leaves nothing behind.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTblGoodsSku.insert(goodsInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(final List<TblGoodsSku> goodsInfo) {
    // The same guard as in insert, run before the list is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each element with the one statement inside a single transaction. If the third of
      // five objects conflicts, the exception skips the commit, so the first two inserts are
      // rolled back too. An empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfTblGoodsSku.insert(goodsInfo);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, ending the transaction as committed or rolled back depending on whether
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TblGoodsSku goodsInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id, runs the delete and returns the number of rows removed, which is
      // discarded here; deleting an id that is not in the table is not an error.
      __deletionAdapterOfTblGoodsSku.handle(goodsInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTable(final TblGoodsSku goodsInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so callers cannot tell an update of a missing id
      // from one that changed a row.
      __updateAdapterOfTblGoodsSku.handle(goodsInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block. It is therefore handed back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the number deleted is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<TblGoodsSku> getAll() {
    final String _sql = "SELECT * FROM tbl_goods_sku";
    // acquire takes a pooled query with zero argument slots; the finally block releases it once
    // the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as it is rather than a copy, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the order in which SELECT * returns columns. A missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_name");
      final int _cursorIndexOfGoodsNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName_en");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfShelves = CursorUtil.getColumnIndexOrThrow(_cursor, "shelves");
      final int _cursorIndexOfCategoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "category_path");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "json_str");
      final int _cursorIndexOfCreDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cre_date");
      // Sized to the row count up front so the list does not have to grow while it fills.
      final List<TblGoodsSku> _result = new ArrayList<TblGoodsSku>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TblGoodsSku _item;
        _item = new TblGoodsSku();
        final String _tmpId;
        // Each text column is tested with isNull, so a SQL NULL maps to a null field on the
        // entity.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _item.setGoodsId(_tmpGoodsId);
        final String _tmpGoodsName;
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _tmpGoodsName = null;
        } else {
          _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        _item.setGoodsName(_tmpGoodsName);
        final String _tmpGoodsNameEn;
        if (_cursor.isNull(_cursorIndexOfGoodsNameEn)) {
          _tmpGoodsNameEn = null;
        } else {
          _tmpGoodsNameEn = _cursor.getString(_cursorIndexOfGoodsNameEn);
        }
        _item.setGoodsNameEn(_tmpGoodsNameEn);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item.setSn(_tmpSn);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        }
        _item.setQuantity(_tmpQuantity);
        final String _tmpShelves;
        if (_cursor.isNull(_cursorIndexOfShelves)) {
          _tmpShelves = null;
        } else {
          _tmpShelves = _cursor.getString(_cursorIndexOfShelves);
        }
        _item.setShelves(_tmpShelves);
        final String _tmpCategoryPath;
        if (_cursor.isNull(_cursorIndexOfCategoryPath)) {
          _tmpCategoryPath = null;
        } else {
          _tmpCategoryPath = _cursor.getString(_cursorIndexOfCategoryPath);
        }
        _item.setCategoryPath(_tmpCategoryPath);
        final double _tmpVat;
        // vat has no null test and is read as a double, matching how the insert and update bind
        // it.
        _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        final String _tmpJsonStr;
        if (_cursor.isNull(_cursorIndexOfJsonStr)) {
          _tmpJsonStr = null;
        } else {
          _tmpJsonStr = _cursor.getString(_cursorIndexOfJsonStr);
        }
        _item.setJsonStr(_tmpJsonStr);
        final String _tmpCreDate;
        if (_cursor.isNull(_cursorIndexOfCreDate)) {
          _tmpCreDate = null;
        } else {
          _tmpCreDate = _cursor.getString(_cursorIndexOfCreDate);
        }
        _item.setCreDate(_tmpCreDate);
        // Each row becomes a new object, so the returned items share no state with one another.
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      // Runs on every exit, including an exception thrown while mapping, so neither the cursor nor
      // the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TblGoodsSku getById(final String id) {
    final String _sql = "SELECT * FROM tbl_goods_sku WHERE id = ?";
    // One argument slot; a null id binds NULL, and since id = NULL is never true, the method then
    // returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_name");
      final int _cursorIndexOfGoodsNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName_en");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfShelves = CursorUtil.getColumnIndexOrThrow(_cursor, "shelves");
      final int _cursorIndexOfCategoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "category_path");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "json_str");
      final int _cursorIndexOfCreDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cre_date");
      final TblGoodsSku _result;
      // Only the first row is mapped; any further rows with the same id are ignored, and no row at
      // all gives null.
      if (_cursor.moveToFirst()) {
        _result = new TblGoodsSku();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _result.setGoodsId(_tmpGoodsId);
        final String _tmpGoodsName;
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _tmpGoodsName = null;
        } else {
          _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        _result.setGoodsName(_tmpGoodsName);
        final String _tmpGoodsNameEn;
        if (_cursor.isNull(_cursorIndexOfGoodsNameEn)) {
          _tmpGoodsNameEn = null;
        } else {
          _tmpGoodsNameEn = _cursor.getString(_cursorIndexOfGoodsNameEn);
        }
        _result.setGoodsNameEn(_tmpGoodsNameEn);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _result.setSn(_tmpSn);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final String _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        }
        _result.setQuantity(_tmpQuantity);
        final String _tmpShelves;
        if (_cursor.isNull(_cursorIndexOfShelves)) {
          _tmpShelves = null;
        } else {
          _tmpShelves = _cursor.getString(_cursorIndexOfShelves);
        }
        _result.setShelves(_tmpShelves);
        final String _tmpCategoryPath;
        if (_cursor.isNull(_cursorIndexOfCategoryPath)) {
          _tmpCategoryPath = null;
        } else {
          _tmpCategoryPath = _cursor.getString(_cursorIndexOfCategoryPath);
        }
        _result.setCategoryPath(_tmpCategoryPath);
        final double _tmpVat;
        _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        _result.setVat(_tmpVat);
        final String _tmpJsonStr;
        if (_cursor.isNull(_cursorIndexOfJsonStr)) {
          _tmpJsonStr = null;
        } else {
          _tmpJsonStr = _cursor.getString(_cursorIndexOfJsonStr);
        }
        _result.setJsonStr(_tmpJsonStr);
        final String _tmpCreDate;
        if (_cursor.isNull(_cursorIndexOfCreDate)) {
          _tmpCreDate = null;
        } else {
          _tmpCreDate = _cursor.getString(_cursorIndexOfCreDate);
        }
        _result.setCreDate(_tmpCreDate);
      } else {
        _result = null;
      }
      // Null means no row matched, so callers must check for it before use.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TblGoodsSku> getRoomsByName(final String query) {
    // The same string fills both placeholders, so a row matches if either goods_name or sn matches
    // it as a LIKE pattern. No wildcards are added: 'tea' matches only that exact value, apart
    // from ASCII case. '%tea%' also matches goods_name 'Green tea' or an sn containing 'tea'. A
    // null query makes both comparisons NULL, so the list comes back empty.
    final String _sql = "SELECT * FROM tbl_goods_sku WHERE goods_name LIKE ? OR sn LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The second placeholder gets the same value as the first, for the sn comparison.
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_name");
      final int _cursorIndexOfGoodsNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName_en");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfShelves = CursorUtil.getColumnIndexOrThrow(_cursor, "shelves");
      final int _cursorIndexOfCategoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "category_path");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "json_str");
      final int _cursorIndexOfCreDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cre_date");
      // Rows are added in cursor order; the query has no ORDER BY, so no particular order is
      // promised.
      final List<TblGoodsSku> _result = new ArrayList<TblGoodsSku>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TblGoodsSku _item;
        _item = new TblGoodsSku();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _item.setGoodsId(_tmpGoodsId);
        final String _tmpGoodsName;
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _tmpGoodsName = null;
        } else {
          _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        _item.setGoodsName(_tmpGoodsName);
        final String _tmpGoodsNameEn;
        if (_cursor.isNull(_cursorIndexOfGoodsNameEn)) {
          _tmpGoodsNameEn = null;
        } else {
          _tmpGoodsNameEn = _cursor.getString(_cursorIndexOfGoodsNameEn);
        }
        _item.setGoodsNameEn(_tmpGoodsNameEn);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item.setSn(_tmpSn);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        }
        _item.setQuantity(_tmpQuantity);
        final String _tmpShelves;
        if (_cursor.isNull(_cursorIndexOfShelves)) {
          _tmpShelves = null;
        } else {
          _tmpShelves = _cursor.getString(_cursorIndexOfShelves);
        }
        _item.setShelves(_tmpShelves);
        final String _tmpCategoryPath;
        if (_cursor.isNull(_cursorIndexOfCategoryPath)) {
          _tmpCategoryPath = null;
        } else {
          _tmpCategoryPath = _cursor.getString(_cursorIndexOfCategoryPath);
        }
        _item.setCategoryPath(_tmpCategoryPath);
        final double _tmpVat;
        _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        final String _tmpJsonStr;
        if (_cursor.isNull(_cursorIndexOfJsonStr)) {
          _tmpJsonStr = null;
        } else {
          _tmpJsonStr = _cursor.getString(_cursorIndexOfJsonStr);
        }
        _item.setJsonStr(_tmpJsonStr);
        final String _tmpCreDate;
        if (_cursor.isNull(_cursorIndexOfCreDate)) {
          _tmpCreDate = null;
        } else {
          _tmpCreDate = _cursor.getString(_cursorIndexOfCreDate);
        }
        _item.setCreDate(_tmpCreDate);
        _result.add(_item);
      }
      // No match gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    // COUNT(*) always yields exactly one row, so the zero fallback runs only if the cursor has no
    // first row at all.
    final String _sql = "SELECT COUNT(*) FROM tbl_goods_sku";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column, the COUNT(*) value, read as an int.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TblGoodsSku> getRoomsByName1(final String goodsName) {
    // Plain equality on goods_name rather than the LIKE search above, so % in goodsName is matched
    // literally. A null goodsName matches no row and gives an empty list.
    final String _sql = "SELECT * FROM tbl_goods_sku WHERE goods_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (goodsName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_name");
      final int _cursorIndexOfGoodsNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsName_en");
      final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(_cursor, "sn");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfShelves = CursorUtil.getColumnIndexOrThrow(_cursor, "shelves");
      final int _cursorIndexOfCategoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "category_path");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfJsonStr = CursorUtil.getColumnIndexOrThrow(_cursor, "json_str");
      final int _cursorIndexOfCreDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cre_date");
      // Every matching row is mapped, so when several rows share a name, all of them appear in the
      // list.
      final List<TblGoodsSku> _result = new ArrayList<TblGoodsSku>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TblGoodsSku _item;
        _item = new TblGoodsSku();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpGoodsId;
        if (_cursor.isNull(_cursorIndexOfGoodsId)) {
          _tmpGoodsId = null;
        } else {
          _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        }
        _item.setGoodsId(_tmpGoodsId);
        final String _tmpGoodsName;
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _tmpGoodsName = null;
        } else {
          _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        _item.setGoodsName(_tmpGoodsName);
        final String _tmpGoodsNameEn;
        if (_cursor.isNull(_cursorIndexOfGoodsNameEn)) {
          _tmpGoodsNameEn = null;
        } else {
          _tmpGoodsNameEn = _cursor.getString(_cursorIndexOfGoodsNameEn);
        }
        _item.setGoodsNameEn(_tmpGoodsNameEn);
        final String _tmpSn;
        if (_cursor.isNull(_cursorIndexOfSn)) {
          _tmpSn = null;
        } else {
          _tmpSn = _cursor.getString(_cursorIndexOfSn);
        }
        _item.setSn(_tmpSn);
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        _item.setPrice(_tmpPrice);
        final String _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        }
        _item.setQuantity(_tmpQuantity);
        final String _tmpShelves;
        if (_cursor.isNull(_cursorIndexOfShelves)) {
          _tmpShelves = null;
        } else {
          _tmpShelves = _cursor.getString(_cursorIndexOfShelves);
        }
        _item.setShelves(_tmpShelves);
        final String _tmpCategoryPath;
        if (_cursor.isNull(_cursorIndexOfCategoryPath)) {
          _tmpCategoryPath = null;
        } else {
          _tmpCategoryPath = _cursor.getString(_cursorIndexOfCategoryPath);
        }
        _item.setCategoryPath(_tmpCategoryPath);
        final double _tmpVat;
        _tmpVat = _cursor.getDouble(_cursorIndexOfVat);
        _item.setVat(_tmpVat);
        final String _tmpJsonStr;
        if (_cursor.isNull(_cursorIndexOfJsonStr)) {
          _tmpJsonStr = null;
        } else {
          _tmpJsonStr = _cursor.getString(_cursorIndexOfJsonStr);
        }
        _item.setJsonStr(_tmpJsonStr);
        final String _tmpCreDate;
        if (_cursor.isNull(_cursorIndexOfCreDate)) {
          _tmpCreDate = null;
        } else {
          _tmpCreDate = _cursor.getString(_cursorIndexOfCreDate);
        }
        _item.setCreDate(_tmpCreDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the shared pool only after the cursor is closed, on success or
      // failure alike.
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters: every column is bound and read as a plain
   * string or double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
