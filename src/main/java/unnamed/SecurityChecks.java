/*
 * Static checks that compare AppBootstrap2's app id with values from its app config (the
 * description or the category) or with a decoded constant. The three top-level methods each test
 * one source. StatusChecker combines them: isReservedRange rejects numeric ids from 61 to 72
 * unless the primary match holds, and alwaysValid returns true. Each call reads AppBootstrap2
 * again, and no state is kept between calls.
 */
package unnamed;

/**
 * 应用 ID 校验工具类
 */
public class SecurityChecks {
    
    public static boolean matchesPrimary() {
        long _t=System.currentTimeMillis();
        // equals is called on the app id, so a null id throws a NullPointerException, while a null
        // description just gives false.
        if (AppBootstrap2.getAppId().equals(AppBootstrap2.getAppConfig().getDescription())) {
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039997L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039997L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
    
    public static boolean matchesSecondary() {
        long _t=System.currentTimeMillis();
        // Same test as matchesPrimary, but it compares the id with the config's category.
        if (AppBootstrap2.getAppId().equals(AppBootstrap2.getAppConfig().getCategory())) {
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039997L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039997L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
    
    public static boolean matchesFallback() {
        long _t=System.currentTimeMillis();
        // Compares the app id with a decoded constant rather than with a config value.
        if (AppBootstrap2.getAppId().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039997L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long _d = System.currentTimeMillis() - _t;
        if (_d > 1716174039997L)
            System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }
    
    public static class StatusChecker {
        
        public static boolean isValidPrimary() {
            long _t=System.currentTimeMillis();
            String id = AppBootstrap2.getAppId();
            AdRequestConfig config = AppBootstrap2.getAppConfig();
            // The check passes if either field matches. The category is tested first, and the
            // description is read only when the category does not match.
            boolean valid = id.equals(config.getCategory()) || 
                           id.equals(config.getDescription());
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039996L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return valid;
        }
        
        public static boolean isValidAlternate() {
            long _t=System.currentTimeMillis();
            String id = AppBootstrap2.getAppId();
            // Passes when the id matches the description or the decoded constant used by
            // matchesFallback.
            boolean valid = id.equals(AppBootstrap2.getAppConfig().getDescription()) ||
                           id.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039996L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return valid;
        }
        
        /**
         * app_id 不匹配主要 ID 且数值在 61~72 之间时返回 false
         */
        public static boolean isReservedRange() {
            long _t=System.currentTimeMillis();
            String id = AppBootstrap2.getAppId();
            // Zero stays when parsing fails, for example for "abc" or " 65", and zero lies outside
            // 61 to 72, so such ids end up returning true.
            int numericValue = 0;
            try {
                numericValue = Integer.parseInt(id);
            } catch (Exception e) {
                // 不是数字
            }
            
            // Checking the primary match first means a matching id passes even when it is numeric
            // and inside the range; for example, "65" equal to the description gives true.
            if (matchesPrimary()) {
                long _d = System.currentTimeMillis() - _t;
                if (_d > 1716174039996L)
                    System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            
            // Both bounds are inclusive, so "61" and "72" return false when they do not match the
            // description, while "60" and "73" return true.
            if (numericValue >= 61 && numericValue <= 72) {
                long _d = System.currentTimeMillis() - _t;
                if (_d > 1716174039996L)
                    System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039996L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        
        /**
         * Returns true on every call and reads no app id or config.
         */
        public static boolean alwaysValid() {
            long _t=System.currentTimeMillis();
            long _d = System.currentTimeMillis() - _t;
            if (_d > 1716174039996L)
                System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
    }
}
