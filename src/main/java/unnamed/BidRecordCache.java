/*
 * Keeps one bid record per integer priority in memory and mirrors the whole map into an MMKV store
 * as JSON. The single instance is created lazily through InstanceHolder, and construction opens
 * the store and loads any saved JSON into the map. recordBid stores or replaces the record for a
 * priority, markShowed flags the record of a matching session, and buildDisplayMap turns a live
 * record into a string map, dropping it once it has expired. Each change after loading is followed
 * by scheduleSave, which hands a full-map save to ThreadUtils2.execute.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {
   /**
    * Tag for every LogUtil call in this class; it and the two keys below are assigned in the
    * static block from StringDecoder.
    */
   private static final String logTag;
   private static final String bidKey;
   /**
    * MMKV key that saveToStorage writes the JSON snapshot under and loadFromStorage reads it back
    * from.
    */
   private static final String storageKey;
   /**
    * Keyed by priority, so each priority holds at most one record. A ConcurrentSkipListMap stays
    * sorted and tolerates being serialized while other callers put or remove entries.
    */
   private final Map<Integer, BidRecordBean> bidRecords;
   private final MMKV kvStore;

   /**
    * Passes the save to ThreadUtils2.execute rather than writing inline, so callers that change a
    * record do not perform the JSON encoding and MMKV write themselves.
    */
   private void scheduleSave() {
      long timestamp = System.currentTimeMillis();
      ThreadUtils2.execute(this::saveToStorage);
      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174039881L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Serializes the entire map, not only the changed entry, so every save overwrites the previous
    * snapshot with the current full state.
    */
   private void saveToStorage() {
      long timestamp = System.currentTimeMillis();
      String jsonData = JSON.toJSONString(this.bidRecords);
      LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonData);
      this.kvStore.encode(storageKey, jsonData);
      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174039881L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * The holder class is initialized by the JVM on first access, so the constructor runs once,
    * lazily, and without extra locking.
    */
   public static BidRecordCache getInstance() {
      long timestamp = System.currentTimeMillis();
      BidRecordCache result = InstanceHolder.getInstance();
      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174039881L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   private BidRecordCache() {
      this.bidRecords = new ConcurrentSkipListMap();
      this.kvStore = MmkvStore.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Must run after both fields are assigned, because loading reads kvStore and fills
      // bidRecords.
      this.loadFromStorage();
   }

   // A record older than one day is considered stale
   private boolean isExpired(BidRecordBean item) {
      long timestamp = System.currentTimeMillis();
      // 86400000 ms is 24 * 60 * 60 * 1000. The test is strictly greater, so a record requested
      // exactly 24 hours ago is still live and one that is 1 ms older is expired.
      boolean expired = System.currentTimeMillis() - item.requestTime > 86400000L;
      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174039881L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return expired;
   }

   private void loadFromStorage() {
      long timestamp = System.currentTimeMillis();
      // The empty default means a missing key falls into the isEmpty check below and nothing is
      // parsed.
      String jsonData = this.kvStore.decodeString(storageKey, "");
      if (!TextUtils.isEmpty(jsonData)) {
         LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonData);
         // The TypeReference keeps the Integer key type, so keys come back as Integer and later
         // get(priority) lookups match them.
         Map<Integer, BidRecordBean> parsedData = JSON.parseObject(jsonData, new TypeReference<Map<Integer, BidRecordBean>>() {
         });
         // A null or empty parse result leaves the map untouched; otherwise saved entries are
         // merged in with putAll.
         if (parsedData != null && !parsedData.isEmpty()) {
            this.bidRecords.putAll(parsedData);
         }
      }

      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174039881L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   private boolean hasConfig() {
      long timestamp = System.currentTimeMillis();
      boolean hasConfig = AdLoaderFactory.findPlatform(StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174039881L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return hasConfig;
   }

   public void markShowed(String currentAdId, String sessionId, int priority) {
      long timestamp = System.currentTimeMillis();
      LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdId);
      // Only flags the record when the caller's session matches the stored one; a null sessionId
      // or a record from another session leaves it unchanged. Expiry is not checked here, and
      // currentAdId is only logged.
      BidRecordBean record = this.bidRecords.get(priority);
      if (record != null && sessionId != null && sessionId.equals(record.sessionId)) {
         record.isShowed = true;
         this.scheduleSave();
      }

      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174039881L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public ArrayMap<String, String> buildDisplayMap(int priority, boolean isBidding) {
      long timestamp = System.currentTimeMillis();
      BidRecordBean record = this.bidRecords.get(priority);
      ArrayMap result = null;
      // No record for this priority gives null, not an empty map.
      if (record == null) {
         timestamp = System.currentTimeMillis() - timestamp;
         if (timestamp > 1716174039881L) {
            System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else if (this.isExpired(record)) {
         // An expired record is removed and the removal saved, so later calls for this priority
         // also return null until recordBid stores a new one.
         this.bidRecords.remove(priority);
         this.scheduleSave();
         timestamp = System.currentTimeMillis() - timestamp;
         if (timestamp > 1716174039881L) {
            System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         result = new ArrayMap();
         // Each known sourceType maps to its own value under the same key; any other value,
         // including null, takes the final else branch.
         if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         } else {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         // The price is (ecpm + weight) * 100 cast to int, which truncates toward zero. For
         // example, ecpm 1.234 with weight 0.5 gives 173.4, stored as "173".
         result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int)((record.ecpm + ConfigCenter.getInstance().getWeight().doubleValue()) * 100.0D));
         result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isBidding ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
         result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
         timestamp = System.currentTimeMillis() - timestamp;
         if (timestamp > 1716174039881L) {
            System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }

   public void recordBid(boolean isVideo, String sessionId, String adSource, String adName, String adId, int bidPriority, double floorPrice, String bidToken, boolean isBidding, long cacheTime) {
      long timestamp = System.currentTimeMillis();
      LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + isVideo + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBidding + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTime);
      // A null adSource or adId means nothing is stored or saved; the call only logs.
      if (adSource != null && adId != null) {
         BidRecordBean bean = this.bidRecords.get(bidPriority);
         // The existing record is serialized to JSON only when logging is on, which skips that
         // cost otherwise.
         if (bean != null && LogUtil.isEnabled()) {
            LogUtil.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bean));
         }

         // Replace the stored record when it is missing, stale, from another session or lower priced
         if (bean == null || this.isExpired(bean) || !sessionId.equals(bean.sessionId) || bean.ecpm < floorPrice) {
            // floorPrice is compared with the stored ecpm. For example, with a stored ecpm of 2.0
            // in the same live session, a floorPrice of 3.0 replaces the record and 1.5 keeps it.
            // isVideo is only logged.
            this.bidRecords.put(bidPriority, new BidRecordBean(sessionId, adSource, adName, adId, bidPriority, floorPrice, bidToken, isBidding, cacheTime));
            this.scheduleSave();
         }

         timestamp = System.currentTimeMillis() - timestamp;
         if (timestamp > 1716174039881L) {
            System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         timestamp = System.currentTimeMillis() - timestamp;
         if (timestamp > 1716174039881L) {
            System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   static {
      // The three constants are filled here once, when the class is initialized, before any
      // instance exists.
      logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
      bidKey = StringDecoder.decode(new byte[]{}, new byte[]{});
      storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   public static final class InstanceHolder {
      /**
       * Built when InstanceHolder is first initialized, which happens on the first call to its
       * getInstance.
       */
      private static final BidRecordCache instance = new BidRecordCache();

      private InstanceHolder() {}

      public static BidRecordCache getInstance() {
         long timestamp = System.currentTimeMillis();
         BidRecordCache result = instance;
         timestamp = System.currentTimeMillis() - timestamp;
         if (timestamp > 1716174039880L) {
            System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }
}
