/*
 * Mutable pair of an int status code and a value of any type. Both fields are public, and the
 * matching getters and setters read and write the same fields.
 */
package unnamed;

public class ValueHolder<T> {
   public int code;
   public T value;

   public int getCode() {
      long timestamp = System.currentTimeMillis();
      int result = this.code;
      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174040431L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public void setCode(int code) {
      long timestamp = System.currentTimeMillis();
      this.code = code;
      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174040431L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void setValue(T val) {
      long timestamp = System.currentTimeMillis();
      this.value = val;
      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174040431L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Leaves code at 0 and value at null, which are Java's defaults for these field types.
    */
   public ValueHolder() {}

   public T getValue() {
      long timestamp = System.currentTimeMillis();
      T result = this.value;
      timestamp = System.currentTimeMillis() - timestamp;
      if (timestamp > 1716174040431L) {
         System.out.println(timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   public ValueHolder(int ret) {
      // Delegates with a null value, so getValue returns null until setValue is called.
      this(ret, null);
   }

   public ValueHolder(int ret, T val) {
      this.code = ret;
      this.value = val;
   }
}
