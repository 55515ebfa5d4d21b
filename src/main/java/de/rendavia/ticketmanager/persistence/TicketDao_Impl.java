/*
 * Stores and reads tickets in two SQLite tables through Room: added_tickets holds (backend,
 * ticketId, customerCode) rows, and tickets holds full ticket data. Writes are suspending calls
 * that run their SQL inside a database transaction. Reads either return a Flow that re-runs its
 * query whenever a named table changes, or return a one-shot suspending result. Instants and
 * BigDecimals pass through the two converter fields as strings on write and are rebuilt on read,
 * and booleans are stored as 0 or 1. The constructor builds the insertion adapters and the shared
 * delete statement that the write methods use.
 */
package de.rendavia.ticketmanager.persistence;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.AmbiguousColumnResolver;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.rendavia.ticketmanager.TicketKey;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete TicketDao whose every query, statement and transaction goes through the single
 * RoomDatabase passed to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketDao_Impl extends TicketDao {
  private final RoomDatabase __db;

  // Writes added_tickets rows with INSERT OR IGNORE, so a row that would break a constraint on
  // that table is skipped instead of failing the whole batch.
  private final EntityInsertionAdapter<AddedTicketEntity> __insertionAdapterOfAddedTicketEntity;

  // Writes tickets rows with INSERT OR ABORT, so a conflicting row makes the insert throw instead
  // of replacing or skipping the existing row.
  private final EntityInsertionAdapter<TicketEntity> __insertionAdapterOfTicketEntity;

  // One instance serves both the bind code and the cursor-reading code, so stored instants are
  // written and parsed by the same converter.
  private final InstantConverter __instantConverter = new InstantConverter();

  // Converts price and vat to strings on write and back to BigDecimal on read, the same way in
  // every method.
  private final BigDecimalConverter __bigDecimalConverter = new BigDecimalConverter();

  // Compiled once and reused; each call borrows it with acquire and must hand it back with
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TicketDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddedTicketEntity = new EntityInsertionAdapter<AddedTicketEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The three placeholders are filled by bind below at indexes 1 to 3, in this column order.
        return "INSERT OR IGNORE INTO `added_tickets` (`backend`,`ticketId`,`customerCode`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AddedTicketEntity entity) {
        // backend, ticketId and customerCode are bound without null checks, so these entity fields
        // are expected never to be null here.
        statement.bindString(1, entity.getBackend());
        statement.bindString(2, entity.getTicketId());
        statement.bindString(3, entity.getCustomerCode());
      }
    };
    this.__insertionAdapterOfTicketEntity = new EntityInsertionAdapter<TicketEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eighteen placeholders; bind fills indexes 1 to 18 in exactly this column order, so
        // adding or moving a column means changing both the list and every index below it.
        return "INSERT OR ABORT INTO `tickets` (`backend`,`ticketId`,`customerCode`,`purchaseId`,`title`,`description`,`validFrom`,`validUntil`,`displayableUntil`,`purchaseTime`,`price`,`currency`,`vat`,`ticketSecurityEnabled`,`ticketSecurityFallback`,`deviceId`,`template`,`aztecCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TicketEntity entity) {
        statement.bindString(1, entity.getBackend());
        statement.bindString(2, entity.getTicketId());
        statement.bindString(3, entity.getCustomerCode());
        statement.bindString(4, entity.getPurchaseId());
        statement.bindString(5, entity.getTitle());
        statement.bindString(6, entity.getDescription());
        // validFrom, validUntil and purchaseTime always go through the converter with no null
        // check, while displayableUntil, price and vat are checked first.
        statement.bindString(7, __instantConverter.convertToDatabaseValue(entity.getValidFrom()));
        statement.bindString(8, __instantConverter.convertToDatabaseValue(entity.getValidUntil()));
        final String _tmp;
        // The null check keeps a null displayableUntil away from the converter; the second check
        // on _tmp turns a null converter result into SQL NULL as well.
        if (entity.getDisplayableUntil() == null) {
          _tmp = null;
        } else {
          _tmp = __instantConverter.convertToDatabaseValue(entity.getDisplayableUntil());
        }
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        statement.bindString(10, __instantConverter.convertToDatabaseValue(entity.getPurchaseTime()));
        final String _tmp_1;
        if (entity.getPrice() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __bigDecimalConverter.convertToDatabaseValue(entity.getPrice());
        }
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCurrency());
        }
        final String _tmp_2;
        if (entity.getVat() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = __bigDecimalConverter.convertToDatabaseValue(entity.getVat());
        }
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_2);
        }
        // Booleans become 1 or 0; the read paths treat any nonzero integer as true.
        final int _tmp_3 = entity.getTicketSecurityEnabled() ? 1 : 0;
        statement.bindLong(14, _tmp_3);
        final int _tmp_4 = entity.getTicketSecurityFallback() ? 1 : 0;
        statement.bindLong(15, _tmp_4);
        if (entity.getDeviceId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getDeviceId());
        }
        if (entity.getTemplate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getTemplate());
        }
        if (entity.getAztecCode() == null) {
          statement.bindNull(18);
        } else {
          // aztecCode is stored as raw bytes in a BLOB and read back with getBlob.
          statement.bindBlob(18, entity.getAztecCode());
        }
      }
    };
    // No WHERE clause, so this clears every row of added_tickets and leaves the tickets table as
    // it is.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM added_tickets";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction; rows that conflict are skipped because of OR
  // IGNORE. The true flag runs the callable on Room's transaction path.
  @Override
  public Object insertAddedTickets(final List<AddedTicketEntity> tickets,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert returns normally; otherwise
        // endTransaction in finally rolls the whole batch back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAddedTicketEntity.insert(tickets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one ticket in its own transaction; a conflict with an existing row throws out of the
  // suspending call because of OR ABORT.
  @Override
  public Object insert(final TicketEntity ticket, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTicketEntity.insert(ticket);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the superclass's delete inside RoomDatabaseKt.withTransaction, so every statement it
  // issues commits or rolls back together.
  @Override
  public Object delete(@NonNull final Iterable<TicketKey> ticketKeys,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> super.delete(ticketKeys, __cont), $completion);
  }

  // Removes all added_tickets rows with the shared statement inside a transaction.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the outer
        // finally, so it goes back to the pool even when the delete or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits a map from each added ticket's key to its full tickets row, or to null when no such row
  // exists. It re-emits whenever added_tickets or tickets changes.
  @Override
  public Flow<Map<TicketKey, TicketEntity>> addedWithPersisted() {
    // The LEFT JOIN keeps every added row; when no ticket matches, all persisted.* columns come
    // back NULL. Both sides contribute columns named backend and ticketId, so the cursor holds
    // duplicate names.
    final String _sql = "\n"
            + "        SELECT added.backend, added.ticketId, persisted.*\n"
            + "        FROM added_tickets AS added\n"
            + "        LEFT JOIN tickets AS persisted\n"
            + "            ON persisted.backend == added.backend AND persisted.ticketId == added.ticketId\n"
            + "        ";
    // No arguments to bind. The statement stays alive for the Flow's whole life because call() can
    // run many times, and it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array lists the tables whose invalidation makes Room re-run call() and emit a new
    // map.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"added_tickets","tickets"}, new Callable<Map<TicketKey, TicketEntity>>() {
      @Override
      @Nullable
      public Map<TicketKey, TicketEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The resolver assigns the duplicated names to positions group by group: row 0 gives
          // added's backend and ticketId, and row 1 gives the 18 persisted columns. So [1][0] is
          // persisted.backend, not added.backend.
          final int[][] _columnIndexOfCursor = AmbiguousColumnResolver.resolve(_cursor.getColumnNames(), new String[][]{{"backend", "ticketId"},{"backend", "ticketId", "customerCode", "purchaseId", "title", "description", "validFrom", "validUntil", "displayableUntil", "purchaseTime", "price", "currency", "vat", "ticketSecurityEnabled", "ticketSecurityFallback", "deviceId", "template", "aztecCode"}});
          // LinkedHashMap keeps keys in cursor order, so emissions list added tickets in the order
          // the query returns them.
          final Map<TicketKey, TicketEntity> _result = new LinkedHashMap<TicketKey, TicketEntity>();
          while (_cursor.moveToNext()) {
            final TicketKey _key;
            final String _tmpBackend;
            _tmpBackend = _cursor.getString(_columnIndexOfCursor[0][0]);
            final String _tmpTicketId;
            _tmpTicketId = _cursor.getString(_columnIndexOfCursor[0][1]);
            _key = new TicketKey(_tmpBackend, _tmpTicketId);
            final TicketEntity _value;
            // All 18 ticket columns NULL means the LEFT JOIN found no match, and the key maps to
            // null. Any column being non-null builds a full TicketEntity.
            if (_cursor.isNull(_columnIndexOfCursor[1][0]) && _cursor.isNull(_columnIndexOfCursor[1][1]) && _cursor.isNull(_columnIndexOfCursor[1][2]) && _cursor.isNull(_columnIndexOfCursor[1][3]) && _cursor.isNull(_columnIndexOfCursor[1][4]) && _cursor.isNull(_columnIndexOfCursor[1][5]) && _cursor.isNull(_columnIndexOfCursor[1][6]) && _cursor.isNull(_columnIndexOfCursor[1][7]) && _cursor.isNull(_columnIndexOfCursor[1][8]) && _cursor.isNull(_columnIndexOfCursor[1][9]) && _cursor.isNull(_columnIndexOfCursor[1][10]) && _cursor.isNull(_columnIndexOfCursor[1][11]) && _cursor.isNull(_columnIndexOfCursor[1][12]) && _cursor.isNull(_columnIndexOfCursor[1][13]) && _cursor.isNull(_columnIndexOfCursor[1][14]) && _cursor.isNull(_columnIndexOfCursor[1][15]) && _cursor.isNull(_columnIndexOfCursor[1][16]) && _cursor.isNull(_columnIndexOfCursor[1][17])) {
              _value = null;
            } else {
              final String _tmpBackend_1;
              _tmpBackend_1 = _cursor.getString(_columnIndexOfCursor[1][0]);
              final String _tmpTicketId_1;
              _tmpTicketId_1 = _cursor.getString(_columnIndexOfCursor[1][1]);
              final String _tmpCustomerCode;
              _tmpCustomerCode = _cursor.getString(_columnIndexOfCursor[1][2]);
              final String _tmpPurchaseId;
              _tmpPurchaseId = _cursor.getString(_columnIndexOfCursor[1][3]);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_columnIndexOfCursor[1][4]);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_columnIndexOfCursor[1][5]);
              final String _tmp;
              _tmp = _cursor.getString(_columnIndexOfCursor[1][6]);
              final Instant _tmpValidFrom;
              // validFrom, validUntil and purchaseTime are read without null checks, matching the
              // write path that always binds them.
              _tmpValidFrom = __instantConverter.convertToEntityProperty(_tmp);
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_columnIndexOfCursor[1][7]);
              final Instant _tmpValidUntil;
              _tmpValidUntil = __instantConverter.convertToEntityProperty(_tmp_1);
              final String _tmp_2;
              if (_cursor.isNull(_columnIndexOfCursor[1][8])) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_columnIndexOfCursor[1][8]);
              }
              final Instant _tmpDisplayableUntil;
              if (_tmp_2 == null) {
                _tmpDisplayableUntil = null;
              } else {
                _tmpDisplayableUntil = __instantConverter.convertToEntityProperty(_tmp_2);
              }
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_columnIndexOfCursor[1][9]);
              final Instant _tmpPurchaseTime;
              _tmpPurchaseTime = __instantConverter.convertToEntityProperty(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(_columnIndexOfCursor[1][10])) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_columnIndexOfCursor[1][10]);
              }
              final BigDecimal _tmpPrice;
              if (_tmp_4 == null) {
                _tmpPrice = null;
              } else {
                _tmpPrice = __bigDecimalConverter.convertToEntityProperty(_tmp_4);
              }
              final String _tmpCurrency;
              if (_cursor.isNull(_columnIndexOfCursor[1][11])) {
                _tmpCurrency = null;
              } else {
                _tmpCurrency = _cursor.getString(_columnIndexOfCursor[1][11]);
              }
              final String _tmp_5;
              if (_cursor.isNull(_columnIndexOfCursor[1][12])) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_columnIndexOfCursor[1][12]);
              }
              final BigDecimal _tmpVat;
              if (_tmp_5 == null) {
                _tmpVat = null;
              } else {
                _tmpVat = __bigDecimalConverter.convertToEntityProperty(_tmp_5);
              }
              final boolean _tmpTicketSecurityEnabled;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_columnIndexOfCursor[1][13]);
              _tmpTicketSecurityEnabled = _tmp_6 != 0;
              final boolean _tmpTicketSecurityFallback;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_columnIndexOfCursor[1][14]);
              _tmpTicketSecurityFallback = _tmp_7 != 0;
              final String _tmpDeviceId;
              if (_cursor.isNull(_columnIndexOfCursor[1][15])) {
                _tmpDeviceId = null;
              } else {
                _tmpDeviceId = _cursor.getString(_columnIndexOfCursor[1][15]);
              }
              final String _tmpTemplate;
              if (_cursor.isNull(_columnIndexOfCursor[1][16])) {
                _tmpTemplate = null;
              } else {
                _tmpTemplate = _cursor.getString(_columnIndexOfCursor[1][16]);
              }
              final byte[] _tmpAztecCode;
              if (_cursor.isNull(_columnIndexOfCursor[1][17])) {
                _tmpAztecCode = null;
              } else {
                _tmpAztecCode = _cursor.getBlob(_columnIndexOfCursor[1][17]);
              }
              _value = new TicketEntity(_tmpBackend_1,_tmpTicketId_1,_tmpCustomerCode,_tmpPurchaseId,_tmpTitle,_tmpDescription,_tmpValidFrom,_tmpValidUntil,_tmpDisplayableUntil,_tmpPurchaseTime,_tmpPrice,_tmpCurrency,_tmpVat,_tmpTicketSecurityEnabled,_tmpTicketSecurityFallback,_tmpDeviceId,_tmpTemplate,_tmpAztecCode);
            }
            // When the join yields several rows with the same backend and ticketId, only the first
            // is kept and later ones are dropped.
            if (!_result.containsKey(_key)) {
              _result.put(_key, _value);
            }
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared query when the callable is garbage-collected, since call() may still
      // be needed for later emissions until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read that groups all added rows by backend. Each entry pairs the added row with a
  // flag telling whether a matching tickets row exists.
  @Override
  public Object getAddedWithPersistedState(
      final Continuation<? super Map<String, ? extends List<AddedWithPersistedState>>> $completion) {
    // (persisted.ticketId IS NOT NULL) yields 1 for a matching ticket and 0 otherwise. It is
    // aliased persisted, and added.* supplies backend, ticketId and customerCode.
    final String _sql = "\n"
            + "        SELECT added.*, (persisted.ticketId IS NOT NULL) AS persisted\n"
            + "        FROM added_tickets AS added\n"
            + "        LEFT JOIN tickets AS persisted\n"
            + "            ON persisted.backend == added.backend AND persisted.ticketId == added.ticketId\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine abort the running query through Room.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();;
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Map<String, List<AddedWithPersistedState>>>() {
      @Override
      @NonNull
      public Map<String, List<AddedWithPersistedState>> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both lookups resolve the same "backend" column. The first index keys the map and the
          // second fills the entity, so both always read the same value.
          final int _cursorIndexOfBackend = CursorUtil.getColumnIndexOrThrow(_cursor, "backend");
          final int _cursorIndexOfBackend_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "backend");
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfPersisted = CursorUtil.getColumnIndexOrThrow(_cursor, "persisted");
          final Map<String, List<AddedWithPersistedState>> _result = new LinkedHashMap<String, List<AddedWithPersistedState>>();
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfBackend);
            // Groups by backend in first-seen order. For example, rows (b1,t1), (b2,t2), (b1,t3)
            // give {b1:[t1,t3], b2:[t2]}.
            List<AddedWithPersistedState> _tmpGroup = _result.get(_tmpKey);
            if (_tmpGroup == null) {
              _tmpGroup = new ArrayList<AddedWithPersistedState>();
              _result.put(_tmpKey, _tmpGroup);
            }
            // The persisted column is an IS NOT NULL result, always 0 or 1 and never NULL, so this
            // condition holds for every row and each added row produces one item.
            if (!_cursor.isNull(_cursorIndexOfBackend_1) || !_cursor.isNull(_cursorIndexOfTicketId) || !_cursor.isNull(_cursorIndexOfCustomerCode) || !_cursor.isNull(_cursorIndexOfPersisted)) {
              final AddedTicketEntity _item_1;
              final boolean _tmpPersisted;
              final int _tmp;
              // Any nonzero value counts as persisted, matching the 0 or 1 produced by the query.
              _tmp = _cursor.getInt(_cursorIndexOfPersisted);
              _tmpPersisted = _tmp != 0;
              final String _tmpBackend;
              _tmpBackend = _cursor.getString(_cursorIndexOfBackend_1);
              final String _tmpTicketId;
              _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
              final String _tmpCustomerCode;
              _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
              _item_1 = new AddedTicketEntity(_tmpBackend,_tmpTicketId,_tmpCustomerCode);
              final AddedWithPersistedState _item = new AddedWithPersistedState(_item_1,_tmpPersisted);
              _tmpGroup.add(_item);
            }
          }
          return _result;
        } finally {
          _cursor.close();
          // This query is used only once, so it is released here right after the cursor closes,
          // unlike the Flow methods.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the tickets row with the given backend and ticketId, or null when there is none. It
  // re-emits whenever the tickets table changes, and changes to added_tickets do not trigger it.
  @Override
  public Flow<TicketEntity> ticketById(final String backend, final String ticketId) {
    final String _sql = "SELECT * FROM tickets WHERE backend = ? AND ticketId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The arguments are bound once when the Flow is created, so every re-run uses the same backend
    // and ticketId.
    _statement.bindString(1, backend);
    _statement.bindString(2, ticketId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tickets"}, new Callable<TicketEntity>() {
      @Override
      @Nullable
      public TicketEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, so the code does not depend on the
          // column order of SELECT *.
          final int _cursorIndexOfBackend = CursorUtil.getColumnIndexOrThrow(_cursor, "backend");
          final int _cursorIndexOfTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketId");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customerCode");
          final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
          final int _cursorIndexOfValidUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "validUntil");
          final int _cursorIndexOfDisplayableUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "displayableUntil");
          final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTime");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfTicketSecurityEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketSecurityEnabled");
          final int _cursorIndexOfTicketSecurityFallback = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketSecurityFallback");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "template");
          final int _cursorIndexOfAztecCode = CursorUtil.getColumnIndexOrThrow(_cursor, "aztecCode");
          final TicketEntity _result;
          // Only the first row is read; an empty result emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpBackend;
            _tmpBackend = _cursor.getString(_cursorIndexOfBackend);
            final String _tmpTicketId;
            _tmpTicketId = _cursor.getString(_cursorIndexOfTicketId);
            final String _tmpCustomerCode;
            _tmpCustomerCode = _cursor.getString(_cursorIndexOfCustomerCode);
            final String _tmpPurchaseId;
            _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfValidFrom);
            final Instant _tmpValidFrom;
            _tmpValidFrom = __instantConverter.convertToEntityProperty(_tmp);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfValidUntil);
            final Instant _tmpValidUntil;
            _tmpValidUntil = __instantConverter.convertToEntityProperty(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfDisplayableUntil)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfDisplayableUntil);
            }
            final Instant _tmpDisplayableUntil;
            if (_tmp_2 == null) {
              _tmpDisplayableUntil = null;
            } else {
              _tmpDisplayableUntil = __instantConverter.convertToEntityProperty(_tmp_2);
            }
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPurchaseTime);
            final Instant _tmpPurchaseTime;
            _tmpPurchaseTime = __instantConverter.convertToEntityProperty(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPrice);
            }
            final BigDecimal _tmpPrice;
            if (_tmp_4 == null) {
              _tmpPrice = null;
            } else {
              _tmpPrice = __bigDecimalConverter.convertToEntityProperty(_tmp_4);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfVat)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfVat);
            }
            final BigDecimal _tmpVat;
            if (_tmp_5 == null) {
              _tmpVat = null;
            } else {
              _tmpVat = __bigDecimalConverter.convertToEntityProperty(_tmp_5);
            }
            final boolean _tmpTicketSecurityEnabled;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTicketSecurityEnabled);
            _tmpTicketSecurityEnabled = _tmp_6 != 0;
            final boolean _tmpTicketSecurityFallback;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfTicketSecurityFallback);
            _tmpTicketSecurityFallback = _tmp_7 != 0;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpTemplate;
            if (_cursor.isNull(_cursorIndexOfTemplate)) {
              _tmpTemplate = null;
            } else {
              _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            }
            final byte[] _tmpAztecCode;
            if (_cursor.isNull(_cursorIndexOfAztecCode)) {
              _tmpAztecCode = null;
            } else {
              _tmpAztecCode = _cursor.getBlob(_cursorIndexOfAztecCode);
            }
            // The constructor argument order must match TicketEntity's parameter order; the same
            // 18 values are decoded as in addedWithPersisted.
            _result = new TicketEntity(_tmpBackend,_tmpTicketId,_tmpCustomerCode,_tmpPurchaseId,_tmpTitle,_tmpDescription,_tmpValidFrom,_tmpValidUntil,_tmpDisplayableUntil,_tmpPurchaseTime,_tmpPrice,_tmpCurrency,_tmpVat,_tmpTicketSecurityEnabled,_tmpTicketSecurityFallback,_tmpDeviceId,_tmpTemplate,_tmpAztecCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the added_tickets rows for one backend whose ticketId is in the collection. The
  // tickets table is not touched.
  @Override
  public Object delete(final String backend, final Collection<String> ticketIds,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of IN placeholders depends on the
        // collection size. For example, three ids give "... backend = ? AND ticketId IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM added_tickets WHERE backend = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ticketId IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ticketIds.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // The backend is bound at index 1 and the ids follow from index 2. With ids [a, b, c], a
        // goes to 2, b to 3 and c to 4, in the collection's iteration order.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, backend);
        _argIndex = 2;
        for (String _item : ticketIds) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction starts, and only the delete
        // itself runs inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Lists no converter classes that must be supplied from outside; both converters used here are
  // created by this class as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
