/*
 * Database function that runs a fixed raw SQL query on the SQLiteDatabase it is given. It hands
 * the cursor to DbQuery.processCursor with a RowMapper built from the source query and result map.
 * No bind arguments are passed; the query gets an empty array.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import events.ResultHolder;
import mapping.RowMapper;
import storage.DbFunction;
import storage.DbQuery;

public final class RawQueryAction implements DbFunction {
   public final Object extra;

   public final Object resultMap;

   public final Object sql;

   public final Object source;

   public RawQueryAction(Object source, Object sql, Object resultMap) {
      this.source = source;
      this.sql = sql;
      this.resultMap = resultMap;
      // extra is always null here, so RowMapper receives a null ResultHolder.
      this.extra = null;
   }

   @Override
   public final Object apply(Object input) {
      DbQuery query = (DbQuery) this.source;
      String sql = (String) this.sql;
      Map resultMap = (Map) this.resultMap;
      ResultHolder extra = (ResultHolder) this.extra;
      SQLiteDatabase database = (SQLiteDatabase) input;
      return DbQuery.processCursor(database.rawQuery(sql, new String[0]), new RowMapper(query, resultMap, extra, 5));
   }
}
