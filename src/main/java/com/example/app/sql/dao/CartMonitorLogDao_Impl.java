/*
 * Implements CartMonitorLogDao on a RoomDatabase. The constructor builds a reusable insertion
 * adapter and a shared delete statement. Each query method binds its arguments, runs the SQL
 * through DBUtil.query and maps cursor rows to TblCartMonitorLog objects. insert and deleteById
 * run inside an explicit transaction that commits only if setTransactionSuccessful is reached,
 * while the three reads run without one. Every method asserts it is not inside a suspending
 * transaction, and each query cursor and acquired statement is released in a finally block, so a
 * failing call does not leak them.
 */
package com.example.app.sql.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.app.sql.bean.TblCartMonitorLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CartMonitorLogDao_Impl implements CartMonitorLogDao {
  // The database that every statement here runs against, and the source of the begin,
  // mark-successful and end transaction calls.
  private final RoomDatabase __db;

  // Compiled INSERT that binds a TblCartMonitorLog, reused by each insert call.
  private final EntityInsertionAdapter<TblCartMonitorLog> __insertionAdapterOfTblCartMonitorLog;

  // Compiled DELETE shared between calls. Each use must acquire it, bind it and then release it so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Both helpers are tied to the given database when constructed. Their createQuery methods supply
  // the SQL each one compiles.
  public CartMonitorLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTblCartMonitorLog = new EntityInsertionAdapter<TblCartMonitorLog>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign a new rowid. For
        // example, a fresh object with id 0 becomes the next rowid, while an object with id 7 is
        // stored as 7. OR ABORT makes a clash with an existing id fail and throw rather than
        // overwrite.
        return "INSERT OR ABORT INTO `tbl_cart_monitor_log` (`id`,`sku_id`,`goods_name`,`type`,`operator`,`cre_date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TblCartMonitorLog value) {
        stmt.bindLong(1, value.getId());
        if (value.getSkuId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSkuId());
        }
        if (value.getGoodsName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGoodsName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getOperator() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOperator());
        }
        if (value.getCreDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreDate());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses one positional placeholder, filled by deleteById.
        final String _query = "DELETE FROM tbl_cart_monitor_log WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TblCartMonitorLog cartMonitorLog) {
    // Room's guard that this blocking call is not made from inside a suspending, coroutine-based
    // transaction. It throws if it is.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTblCartMonitorLog.insert(cartMonitorLog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding because it is shared. Binding an unacquired or
    // released statement could mix arguments between calls.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binds the only placeholder. An id with no matching row deletes nothing and raises no error,
    // and the affected-row count returned by executeUpdateDelete is not used.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, and also when the delete throws, so the shared
      // statement is never held past this call.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<TblCartMonitorLog> getCartMonitorLogPage(final String goodsName,
      final String operator, final String startDate, final String endDate, final int offset,
      final int pageSize) {
    // Each optional filter appears twice: once in its is-null test and once in its comparison. So
    // goodsName fills placeholders 1 and 2, operator 3 and 4, startDate 5 and 6, and endDate 7 and
    // 8, while LIMIT takes 9 and OFFSET takes 10.
    final String _sql = "SELECT * FROM tbl_cart_monitor_log where (? is null or goods_name like ? ) and (? is null or operator=?) and (? is null or cre_date>=?) and (? is null or cre_date<=?)  order by cre_date desc LIMIT ? OFFSET ? ";
    // Takes a pooled query object sized for 10 arguments. The finally block releases it back to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    // A null filter binds SQL NULL, so "? is null" is true and that condition drops out. For
    // example, goodsName null with operator "A" filters on operator alone.
    if (goodsName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsName);
    }
    _argIndex = 2;
    if (goodsName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsName);
    }
    _argIndex = 3;
    if (operator == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operator);
    }
    _argIndex = 4;
    if (operator == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operator);
    }
    _argIndex = 5;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 6;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 7;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 8;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 9;
    // The bind order here is the reverse of the parameter order: pageSize fills LIMIT and offset
    // fills OFFSET. For example, offset 20 with pageSize 10 returns rows 21 to 30 of the sorted
    // result.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 10;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here
      // rather than silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfCreDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cre_date");
      // Pre-sized to the cursor's row count. An empty page yields an empty list, not null.
      final List<TblCartMonitorLog> _result = new ArrayList<TblCartMonitorLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TblCartMonitorLog _item;
        _item = new TblCartMonitorLog();
        final long _tmpId;
        // The id is a primitive long and is read straight off the cursor. The string columns below
        // check isNull first, so a NULL column becomes a null field.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSkuId;
        if (_cursor.isNull(_cursorIndexOfSkuId)) {
          _tmpSkuId = null;
        } else {
          _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
        }
        _item.setSkuId(_tmpSkuId);
        final String _tmpGoodsName;
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _tmpGoodsName = null;
        } else {
          _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        _item.setGoodsName(_tmpGoodsName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        _item.setOperator(_tmpOperator);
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
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTotalCount(final String goodsName, final String operator, final String startDate,
      final String endDate) {
    // Uses the same filters and the same paired binding layout as getCartMonitorLogPage, minus
    // LIMIT and OFFSET, which is why there are 8 placeholders.
    final String _sql = "SELECT COUNT(*) FROM tbl_cart_monitor_log where (? is null or goods_name like ? ) and (? is null or operator=?) and (? is null or cre_date>=?) and (? is null or cre_date<=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (goodsName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsName);
    }
    _argIndex = 2;
    if (goodsName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsName);
    }
    _argIndex = 3;
    if (operator == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operator);
    }
    _argIndex = 4;
    if (operator == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, operator);
    }
    _argIndex = 5;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 6;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 7;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    _argIndex = 8;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row, even when nothing matches, so the 0 fallback is reached only if
      // the cursor unexpectedly has no rows.
      if (_cursor.moveToFirst()) {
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
  public List<TblCartMonitorLog> getAll() {
    // No filter, order or limit: every row is returned in whatever order SQLite yields it, mapped
    // field by field as in the page query.
    final String _sql = "SELECT * FROM tbl_cart_monitor_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
      final int _cursorIndexOfGoodsName = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "operator");
      final int _cursorIndexOfCreDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cre_date");
      // Sized from the full row count, so a large table is loaded into memory all at once.
      final List<TblCartMonitorLog> _result = new ArrayList<TblCartMonitorLog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TblCartMonitorLog _item;
        _item = new TblCartMonitorLog();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSkuId;
        if (_cursor.isNull(_cursorIndexOfSkuId)) {
          _tmpSkuId = null;
        } else {
          _tmpSkuId = _cursor.getString(_cursorIndexOfSkuId);
        }
        _item.setSkuId(_tmpSkuId);
        final String _tmpGoodsName;
        if (_cursor.isNull(_cursorIndexOfGoodsName)) {
          _tmpGoodsName = null;
        } else {
          _tmpGoodsName = _cursor.getString(_cursorIndexOfGoodsName);
        }
        _item.setGoodsName(_tmpGoodsName);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpOperator;
        if (_cursor.isNull(_cursorIndexOfOperator)) {
          _tmpOperator = null;
        } else {
          _tmpOperator = _cursor.getString(_cursorIndexOfOperator);
        }
        _item.setOperator(_tmpOperator);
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
      _statement.release();
    }
  }

  // Reports that no type converters are needed, because every column maps directly to a long or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
