/*
 * Persists, reads and deletes Stat rows through Room, with all SQL text and column names supplied
 * by StringDecoder.decode. Inserts go through one insertion adapter that binds the seven Stat
 * fields by position, fixed bulk updates reuse shared prepared statements, and the list-based
 * deletes compile a statement per call whose placeholder count matches the list. Every database
 * method calls assertNotSuspendingTransaction first, writes run inside a transaction that commits
 * only if the statement succeeds, and reads close their cursor in finally. Each method also times
 * itself and prints the elapsed milliseconds with a decoded suffix when that exceeds a fixed
 * threshold.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements StatDao on a single RoomDatabase given to the constructor; the adapter and both
 * shared statements are bound to that same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatDao {
  private final RoomDatabase __db;

  // Shared by insert and insertAll, so both write through the same SQL and the same binding order.
  private final EntityInsertionAdapter<Stat> __insertionAdapterOfStat;

  // Compiled once and reused: each clearUploaded call acquires it and releases it in finally.
  private final SharedSQLiteStatement __preparedStmtOfClearUploaded;

  // Same acquire and release pattern as the clearUploaded statement, used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StatDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStat = new EntityInsertionAdapter<Stat>(__db) {
      @Override
      public String createQuery() {
        // Timing wrapper repeated across the class: the wall-clock difference is printed only when
        // it exceeds the constant, and the returned value is unaffected.
        final long startTime = System.currentTimeMillis();
        final String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1716174040154L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stat value) {
        final long startTime = System.currentTimeMillis();
        // Positions 1 to 7 must match the column order of the SQL from createQuery; reordering one
        // side without the other writes fields into the wrong columns.
        stmt.bindLong(1, value.id);
        // Null text fields are bound with bindNull rather than passed to bindString, so they are
        // stored as SQL NULL and getAll reads them back as null.
        if (value.sessionId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.sessionId);
        }
        if (value.eventName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.eventName);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
        stmt.bindLong(5, value.statCacheTime);
        final int _tmp;
        // Booleans are stored as 1 or 0; getAll turns any nonzero value back into true.
        _tmp = value.uploadEnable ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.uploadSuccess ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1716174040154L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    };
    this.__preparedStmtOfClearUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1716174040154L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String __result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long endTime = System.currentTimeMillis();
        final long elapsed = endTime - startTime;
        if (elapsed > 1716174040154L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
      }
    };
  }

  // Returns the shared immutable empty list from Collections, so a caller that tries to add to it
  // gets UnsupportedOperationException.
  public static List<Class<?>> emptyClassList() {
    final long startTime = System.currentTimeMillis();
    final List __result = Collections.<Class<?>>emptyList();
    final long endTime = System.currentTimeMillis();
    final long elapsed = endTime - startTime;
    if (elapsed > 1716174040155L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return __result;
  }

  @Override
  public void deleteAll() {
    final long startTime = System.currentTimeMillis();
    // Room's guard against doing blocking work while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in finally after it ends, so the shared
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only when the update did not throw; endTransaction then commits, otherwise it
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      final long endTime = System.currentTimeMillis();
      final long elapsed = endTime - startTime;
      if (elapsed > 1716174040155L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteBySessionIds(final List<String> sessionIds) {
    final long startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // SQL is a decoded prefix, one comma-separated ? per list entry, then a decoded suffix; for
    // three ids appendPlaceholders adds "?,?,?", bound below at indices 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, sessionIds.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    // The text changes with the list size, so it is compiled on every call instead of being held
    // in a shared statement.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // SQLite bind indices start at 1, matching the first placeholder.
    int _argIndex = 1;
    for (String _item : sessionIds) {
      // A null entry is bound as SQL NULL rather than passed to bindString.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long endTime = System.currentTimeMillis();
      final long elapsed = endTime - startTime;
      if (elapsed > 1716174040155L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void deleteByEventNames(final List<String> eventNames) {
    final long startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    StringUtil.appendPlaceholders(_stringBuilder, eventNames.size());
    _stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : eventNames) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long endTime = System.currentTimeMillis();
      final long elapsed = endTime - startTime;
      if (elapsed > 1716174040155L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insertAll(final List<Stat> stats) {
    final long startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so if any row fails none of the rows
      // are committed.
      __insertionAdapterOfStat.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long endTime = System.currentTimeMillis();
      final long elapsed = endTime - startTime;
      if (elapsed > 1716174040155L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void insert(final Stat stat) {
    final long startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row form of insertAll, using the same adapter and transaction handling.
      __insertionAdapterOfStat.insert(stat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      final long endTime = System.currentTimeMillis();
      final long elapsed = endTime - startTime;
      if (elapsed > 1716174040155L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public List<Stat> getAll() {
    final long startTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Pooled query object with zero bind arguments; released in finally so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, and the false flag tells DBUtil not to copy the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; getColumnIndexOrThrow throws
      // if the result set lacks one of them.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Sized from the row count so the list does not grow while rows are added.
      final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stat _item;
        _item = new Stat();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Text columns keep SQL NULL as Java null instead of reading them with getString.
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _item.sessionId = null;
        } else {
          _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _item.eventName = null;
        } else {
          _item.eventName = _cursor.getString(_cursorIndexOfEventName);
        }
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _item.content = null;
        } else {
          _item.content = _cursor.getString(_cursorIndexOfContent);
        }
        _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
        // Reverses the 1/0 encoding from bind: any nonzero integer becomes true.
        _item.uploadEnable = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
        _item.uploadSuccess = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed whether mapping finishes or throws, so an exception in the loop
      // does not leak either.
      _cursor.close();
      _statement.release();
      final long endTime = System.currentTimeMillis();
      final long elapsed = endTime - startTime;
      if (elapsed > 1716174040155L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public int count() {
    final long startTime = System.currentTimeMillis();
    StringDecoder.decode(new byte[]{}, new byte[]{});
    final String _sql = StringDecoder.decode(new byte[]{}, new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A result with no rows yields 0; otherwise the first column of the first row is the count.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
      final long endTime = System.currentTimeMillis();
      final long elapsed = endTime - startTime;
      if (elapsed > 1716174040155L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public void clearUploaded() {
    final long startTime = System.currentTimeMillis();
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteAll, using the clearUploaded statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUploaded.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUploaded.release(_stmt);
      final long endTime = System.currentTimeMillis();
      final long elapsed = endTime - startTime;
      if (elapsed > 1716174040155L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
