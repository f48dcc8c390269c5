/*
 * Gives access to the bundled plate databases, one repository per table in tableNames.
 * Companion.initialize must run first: for each table it copies the bundled asset to external
 * storage when the stored version is outdated or the file is missing or empty, then opens a
 * PlateRepository and registers it in the shared repositories map under the table name. Later
 * lookups pick a repository by table name or country code, so "DE" maps to plates_de. The plate
 * queries read Plate rows from the DAO, turn them into Favorite entities whose kind comes from the
 * row's PlateType code, and pass list results to PlateSorter for ordering.
 */
package app.plates;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import app.country.City;
import app.country.District;
import app.country.ExpiredPlate;
import app.country.Plate;
import app.country.SpecialEntity;
import app.country.SpecialPlate;

import com.welbelia.kennzeichen.database.PlatesDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public final class PlateRepository {
   public static final PlateRepository.Companion companion = new PlateRepository.Companion(null);
   /**
    * Tables handled by initialize, in this order; each name is also the asset and file name
    * without ".db" and the key in repositories.
    */
   private static final List tableNames = CollectionsKt.listOf("plates_de", "plates_at", "plates_ch");
   /**
    * Expected asset version per table, compared with the int stored in default shared preferences
    * under the table name plus "version"; raising a number here makes the next initialize copy
    * that table's asset again.
    */
   private static final Map tableVersions = MapsKt.mapOf(TuplesKt.to("plates_de", 44), TuplesKt.to("plates_at", 6), TuplesKt.to("plates_ch", 4));
   /**
    * Registry filled by initialize and read by getByName; until initialize has run it is empty, so
    * every lookup returns null.
    */
   private static volatile Map repositories = new LinkedHashMap();
   private PlatesDatabase database;

   /**
    * Gets the database for the given table name from PlatesDatabase; initialize constructs it only
    * after the file check and any copy attempt.
    */
   public PlateRepository(Context context, String name) {
      this.database = PlatesDatabase.companion.getDatabase(context, name);
   }

   public static final Map getRepositories() {
      return repositories;
   }

   public static final List getTableNames() {
      return tableNames;
   }

   public static final Map getTableVersions() {
      return tableVersions;
   }

   /**
    * Copies the DAO rows for the official id into a new list in the DAO's order, which findPlate
    * depends on when it takes the first main row.
    */
   private final List loadRows(String officialId) {
      List rows = new ArrayList();
      Iterator iterator = this.database.getPlateDao().findPlatesByOfficialId(officialId).iterator();

      while(iterator.hasNext()) {
         rows.add((Plate)iterator.next());
      }

      return rows;
   }

   /**
    * A null type returns null without touching the DAO, since switching on a null enum would
    * throw. A found object gets the plate row as its plate and the app's current country as its
    * country code.
    */
   private final Favorite findPlateByType(PlateRepository.PlateType type, Plate plate, String officialId) {
      Favorite ret = null;
      if (type != null) {
         // Each case asks the DAO for the entity of that type; a null answer leaves ret null, so
         // the caller gets null.
         switch (type) {
            case CITY:
               ret = this.database.getPlateDao().findCity(officialId);
               break;
            case DISTRICT:
               ret = this.database.getPlateDao().findDistrict(officialId);
               break;
            case SPECIALENTITY:
               ret = this.database.getPlateDao().findSpecialEntity(officialId);
               break;
            case SPECIALPLATE:
               ret = this.database.getPlateDao().findSpecialPlate(officialId);
               break;
            case EXPIREDPLATE:
               ret = this.database.getPlateDao().findExpiredPlate(officialId);
         }
      }

      if (ret != null) {
         ret.setPlate(plate);
         ret.setCountryCode(AppState.Companion.getInstance().getCountryCodeData().getValue());
      }

      return ret;
   }

   /**
    * Pairs each plate code of the official id with a main flag: a null or nonzero main counts as
    * main and only an explicit 0 as secondary, so main values null, 1 and 0 give true, true and
    * false.
    */
   public final List getPlateStatuses(String officialId) {
      List statuses = new ArrayList();
      Iterator iterator = this.database.getPlateDao().findPlatesByOfficialId(officialId).iterator();

      while(iterator.hasNext()) {
         Plate plate = (Plate)iterator.next();
         Integer main = plate.getMain();
         statuses.add(new Pair(plate.getCode(), main == null || main != 0));
      }

      return statuses;
   }

   /**
    * Loads the city for the official id and its plate row by official id, code and the CITY code
    * 0. Unlike findPlateByType there is no null check, so a null from findCity throws
    * NullPointerException at setPlate.
    */
   public final City getCityPlate(String officialId, String code) {
      City result = this.database.getPlateDao().findCity(officialId);
      result.setPlate(this.database.getPlateDao().getPlate(officialId, code, PlateRepository.PlateType.CITY.getCode()));
      result.setCountryCode(AppState.Companion.getInstance().getCountryCodeData().getValue());
      return result;
   }

   public final int getCityDistrictPlateCount() {
      return this.database.getPlateDao().countCityDistrictPlates();
   }

   /**
    * Same steps as getCityPlate with the DISTRICT code 1; a null from findDistrict also throws at
    * setPlate.
    */
   public final District getDistrictPlate(String officialId, String code) {
      District result = this.database.getPlateDao().findDistrict(officialId);
      result.setPlate(this.database.getPlateDao().getPlate(officialId, code, PlateRepository.PlateType.DISTRICT.getCode()));
      result.setCountryCode(AppState.Companion.getInstance().getCountryCodeData().getValue());
      return result;
   }

   /**
    * Same steps as getCityPlate with the EXPIREDPLATE code 4.
    */
   public final ExpiredPlate getExpiredPlate(String officialId, String code) {
      ExpiredPlate result = this.database.getPlateDao().findExpiredPlate(officialId);
      result.setPlate(this.database.getPlateDao().getPlate(officialId, code, PlateRepository.PlateType.EXPIREDPLATE.getCode()));
      result.setCountryCode(AppState.Companion.getInstance().getCountryCodeData().getValue());
      return result;
   }

   /**
    * Returns the entity for the official id's main row with countryCode stamped on it; null when
    * there are no rows, none is main, the row's type code has no PlateType, or the DAO has no
    * entity of that type.
    */
   public final Favorite findPlate(String officialId, String countryCode) {
      Plate found = null;
      Iterator iterator = this.loadRows(officialId).iterator();

      // the first row that is not explicitly marked as secondary is the main plate
      while(iterator.hasNext()) {
         Plate candidate = (Plate)iterator.next();
         Integer main = candidate.getMain();
         if (main == null || main != 0) {
            found = candidate;
            break;
         }
      }

      if (found != null) {
         // findPlateByType sets the country code to the app's current one, and it is then
         // overwritten with the countryCode argument.
         Favorite result = findPlateByType(PlateRepository.PlateType.companion.fromCode(found.getType()), found, officialId);
         if (result != null) {
            result.setPlate(found);
            result.setCountryCode(countryCode);
         }

         return result;
      } else {
         return null;
      }
   }

   public final int getRowCount() {
      return this.database.getPlateDao().countAllPlates();
   }

   /**
    * Same steps as getCityPlate with the SPECIALENTITY code 2.
    */
   public final SpecialEntity getSpecialEntityPlate(String officialId, String code) {
      SpecialEntity result = this.database.getPlateDao().findSpecialEntity(officialId);
      result.setPlate(this.database.getPlateDao().getPlate(officialId, code, PlateRepository.PlateType.SPECIALENTITY.getCode()));
      result.setCountryCode(AppState.Companion.getInstance().getCountryCodeData().getValue());
      return result;
   }

   /**
    * Same steps as getCityPlate with the SPECIALPLATE code 3.
    */
   public final SpecialPlate getSpecialPlate(String officialId, String code) {
      SpecialPlate result = this.database.getPlateDao().findSpecialPlate(officialId);
      result.setPlate(this.database.getPlateDao().getPlate(officialId, code, PlateRepository.PlateType.SPECIALPLATE.getCode()));
      result.setCountryCode(AppState.Companion.getInstance().getCountryCodeData().getValue());
      return result;
   }

   public final int getSpecialPlateCount() {
      return this.database.getPlateDao().countSpecialPlates();
   }

   /**
    * Builds entities straight from each Plate row instead of making one DAO lookup per row as
    * searchPlates does, so only the name and official id are filled in; a City gets 0.0 for both
    * of its double arguments.
    */
   public final List getAllPlates() {
      List ret = new ArrayList();
      Iterator iterator = this.database.getPlateDao().listAll().iterator();

      while(iterator.hasNext()) {
         Plate plate = (Plate)iterator.next();
         // Rows whose code is exactly "ENTE" are left out of the list.
         if (!"ENTE".equals(plate.getCode())) {
            PlateRepository.PlateType type = PlateRepository.PlateType.companion.fromCode(plate.getType());
            Favorite result;
            // A type code with no PlateType leaves result null, and the row is skipped below.
            if (type == null) {
               result = null;
            } else {
               switch (type) {
                  case CITY:
                     result = new City(plate.getName(), 0.0D, 0.0D, null, null, null, null, null, null, plate.getOfficialId());
                     break;
                  case DISTRICT:
                     result = new District(plate.getName(), null, null, null, null, null, null, null, null, null, plate.getOfficialId());
                     break;
                  case SPECIALENTITY:
                     result = new SpecialEntity(plate.getName(), null, null, null, null, null, null, null, null, null, plate.getOfficialId());
                     break;
                  case SPECIALPLATE:
                     result = new SpecialPlate(plate.getName(), null, null, null, null, null, plate.getOfficialId());
                     break;
                  case EXPIREDPLATE:
                     result = new ExpiredPlate(plate.getName(), "", null, null, null, plate.getOfficialId(), "");
                     break;
                  // Unreachable while every PlateType value has a case; a new value added without
                  // a case here makes getAllPlates throw on the first row of that type.
                  default:
                     throw new NoWhenBranchMatchedException();
               }
            }

            if (result != null) {
               result.setPlate(plate);
               result.setCountryCode(AppState.Companion.getInstance().getCountryCodeData().getValue());
               ret.add(result);
            }
         }
      }

      // Non-digit codes come first in collation order, then digit codes in PlateNumberComparator
      // order.
      return PlateSorter.companion.sortPlates(ret);
   }

   /**
    * Resolves each row the DAO matches for searchString through findPlateByType, so each hit costs
    * a further DAO lookup and carries the app's current country code; rows of unknown type or
    * without an entity are dropped before sorting.
    */
   public final List searchPlates(String searchString) {
      List ret = new ArrayList();
      Iterator iterator = this.database.getPlateDao().findPlatesByCode(searchString).iterator();

      while(iterator.hasNext()) {
         Plate plate = (Plate)iterator.next();
         Favorite result = findPlateByType(PlateRepository.PlateType.companion.fromCode(plate.getType()), plate, plate.getOfficialId());
         if (result != null) {
            ret.add(result);
         }
      }

      return PlateSorter.companion.sortPlates(ret);
   }

   /**
    * Static entry points for the repositories; initialize has to be called before the getters,
    * which only read the repositories map.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * True only when external storage is available and table.db there exists with nonzero
       * length, so an empty file left by a failed write counts as missing and triggers a new copy;
       * a null external directory gives false.
       */
      private final boolean hasDatabaseFile(Context context, String table) {
         File externalFilesDir = context.getExternalFilesDir(null);
         if (externalFilesDir != null) {
            File file = new File(externalFilesDir.getAbsolutePath() + "/" + table + ".db");
            if (file.exists() && file.length() > 0L) {
               return true;
            }
         }

         return false;
      }

      /**
       * Replaces the table's file in external storage with the bundled asset of the same name. The
       * version is recorded only after the bytes are written, so a failed copy is retried on the
       * next initialize. A null version makes this a no-op.
       */
      private final void copyDatabase(Context context, String table, Integer version) {
         try {
            if (version != null) {
               File externalFilesDir = context.getExternalFilesDir(null);
               if (externalFilesDir != null) {
                  String path = externalFilesDir.getAbsolutePath() + "/" + table + ".db";
                  File file = new File(path);
                  // Deleting first lets createNewFile below succeed, since it returns false for a
                  // file that already exists.
                  if (file.exists()) {
                     file.delete();
                  }

                  String parentPath = file.getParent();
                  if (parentPath != null) {
                     File parentDir = new File(parentPath);
                     // If the directory cannot be made or the file cannot be created, the failure
                     // is only logged and no version is stored.
                     if ((parentDir.exists() || parentDir.mkdirs()) && file.createNewFile()) {
                        // Both streams are closed also when a read or write fails.
                        try (FileOutputStream outputStream = new FileOutputStream(file);
                             InputStream assetStream = context.getAssets().open(table + ".db")) {
                           outputStream.write(ByteStreamsKt.readBytes(assetStream));
                           outputStream.flush();
                        }
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putInt(table + "version", version);
                        editor.apply();
                        return;
                     }

                     Log.e("Kennzeichen", "Failed to copy DB: " + path);
                  }
               }
            }
         } catch (Throwable throwable) {
            // passes I/O errors on to the caller without declaring them
            throw sneakyThrow(throwable);
         }
      }

      /**
       * A missing stored value reads as 0, so on first start any table with a nonzero expected
       * version is outdated; for plates_de a stored 43 against 44 gives true and a stored 44 gives
       * false. A table without an entry in tableVersions is never outdated.
       */
      private final boolean isVersionOutdated(Context context, String table, Integer version) {
         return version != null && PreferenceManager.getDefaultSharedPreferences(context).getInt(table + "version", 0) != version;
      }

      /**
       * Maps the app's current country code to a table name, so "CH" looks up plates_ch; null when
       * no code is set or no repository is registered under that name.
       */
      public final PlateRepository getCurrentRepository() {
         String countryCode = AppState.Companion.getInstance().getCountryCodeData().getValue();
         if (countryCode != null) {
            String lowerCode = countryCode.toLowerCase(Locale.getDefault());
            return PlateRepository.companion.getByName("plates_" + lowerCode);
         }

         return null;
      }

      public final PlateRepository getByName(String name) {
         if (PlateRepository.getRepositories().containsKey(name)) {
            return (PlateRepository)PlateRepository.getRepositories().get(name);
         }

         return null;
      }

      /**
       * Same mapping as getCurrentRepository for an explicit code; a null countryCode throws
       * NullPointerException on toLowerCase.
       */
      public final PlateRepository getByCountryCode(String countryCode) {
         String lowerCode = countryCode.toLowerCase(Locale.getDefault());
         return getByName("plates_" + lowerCode);
      }

      /**
       * Registers a new PlateRepository for each table after the file check, replacing any earlier
       * one, so a second call reopens every table; registration happens even when copyDatabase
       * only logged a failure.
       */
      public final void initialize(Context context) {
         Iterator iterator = PlateRepository.getTableNames().iterator();

         while(iterator.hasNext()) {
            String table = (String)iterator.next();
            Integer version = (Integer)PlateRepository.getTableVersions().get(table);
            if (isVersionOutdated(context, table, version) || !hasDatabaseFile(context, table)) {
               copyDatabase(context, table, version);
            }

            PlateRepository.getRepositories().put(table, new PlateRepository(context, table));
         }
      }

      /**
       * The cast to T is erased, so the original Throwable is rethrown unchanged without being
       * declared; the RuntimeException return type only lets callers write throw sneakyThrow(...).
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }

   /**
    * Numeric codes matching a plate row's getType value; getPlate receives them and fromCode maps
    * them back.
    */
   public static enum PlateType {
      CITY(0),
      DISTRICT(1),
      SPECIALENTITY(2),
      SPECIALPLATE(3),
      EXPIREDPLATE(4);

      private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
      public static final PlateRepository.PlateType.Companion companion = new PlateRepository.PlateType.Companion(null);
      private static final Map codeMap;
      private final int code;

      static {
         Iterable iterable = getEntries();
         int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16);
         Map map = new LinkedHashMap(capacity);
         for (Object entry : iterable) {
            map.put(((PlateRepository.PlateType)entry).code, entry);
         }
         codeMap = map;
      }

      private PlateType(int code) {
         this.code = code;
      }

      public static final Map getCodeMap() {
         return codeMap;
      }

      public static EnumEntries getEntries() {
         return entries;
      }

      public final int getCode() {
         return this.code;
      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         /**
          * Returns null for a code with no constant, such as 5; findPlateByType then returns null
          * and getAllPlates skips the row.
          */
         public final PlateRepository.PlateType fromCode(int code) {
            return (PlateRepository.PlateType)PlateRepository.PlateType.getCodeMap().get(code);
         }
      }
   }
}
