/*
 * Holds one record of timestamp, label, code, amount and title, with value equality over all five
 * fields. equals and hashCode read the fields through their getters in the same order with
 * matching comparisons, so records that are equal also hash alike. canEqual lets equals stay
 * symmetric when a subclass narrows what it will match. toString joins the same values with text
 * pieces from StringDecoder. Every method also measures its own running time and prints when that
 * exceeds a fixed bound, which leaves its result unchanged.
 */
package unnamed;

public class Transaction {
   private long timestamp;
   private String label;
   private String code;
   /**
    * Compared with Double.compare in equals and hashed through its raw bits, so NaN matches NaN
    * while 0.0 and -0.0 count as different values.
    */
   private double amount;
   private String title;

   /**
    * Null is allowed; equals and hashCode treat it as a value of its own.
    */
   public void setLabel(String label) {
      long startTime = System.currentTimeMillis();
      this.label = label;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Cheapest tests come first: identity, then type, then the other side's canEqual, then the
    * primitive amount and timestamp before the three strings, each string compared null-safely so
    * two nulls match.
    */
   @Override
   public boolean equals(Object o) {
      long startTime = System.currentTimeMillis();
      if (o == this) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return true;
      }
      if (!(o instanceof Transaction)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      }
      Transaction other = (Transaction) o;
      // Asking other rather than this means a subclass that overrides canEqual to reject plain
      // Transaction objects keeps equality symmetric in both directions.
      if (!other.canEqual(this)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      }
      if (Double.compare(getAmount(), other.getAmount()) != 0) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      }
      if (getTimestamp() != other.getTimestamp()) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      }
      String thisTitle = getTitle();
      String otherTitle = other.getTitle();
      // A null title equals only another null title; otherwise String.equals decides,
      // case-sensitively.
      if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      }
      String thisLabel = getLabel();
      String otherLabel = other.getLabel();
      if (thisLabel == null ? otherLabel != null : !thisLabel.equals(otherLabel)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      }
      String thisCode = getCode();
      String otherCode = other.getCode();
      if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1716174039868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         return false;
      }
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
   }

   /**
    * Starts from 1 and folds each field in as result * 59 + fieldHash, in the same field order as
    * equals; a null string contributes 43. With every field zero or null the value is (59 * 59) *
    * 59 + 43 = 205422 after title, then 12119941 after label and 715076562 after code.
    */
   @Override
   public int hashCode() {
      long startTime = System.currentTimeMillis();
      long amountBits = Double.doubleToLongBits(getAmount());
      long timestampValue = getTimestamp();
      String titleValue = getTitle();
      // Each long is folded to an int by XORing its high and low 32 bits; the leading + 59 is the
      // starting value 1 already multiplied by 59.
      int result = (((int) (amountBits ^ amountBits >>> 32) + 59) * 59 + (int) (timestampValue >>> 32 ^ timestampValue)) * 59
            + (titleValue == null ? 43 : titleValue.hashCode());
      String labelValue = getLabel();
      int withLabel = result * 59 + (labelValue == null ? 43 : labelValue.hashCode());
      String codeValue = getCode();
      // The null test is written the other way round from the two strings before it, but the rule
      // is the same: 43 for null, the string's hashCode otherwise.
      int withCode = withLabel * 59 + (codeValue != null ? codeValue.hashCode() : 43);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return withCode;
   }

   /**
    * Stores the value as given, with no range or sign check.
    */
   public void setTimestamp(long timestamp) {
      long startTime = System.currentTimeMillis();
      this.timestamp = timestamp;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public String getLabel() {
      long startTime = System.currentTimeMillis();
      String result = this.label;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public double getAmount() {
      long startTime = System.currentTimeMillis();
      double result = this.amount;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public long getTimestamp() {
      long startTime = System.currentTimeMillis();
      long result = this.timestamp;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public String getCode() {
      long startTime = System.currentTimeMillis();
      String result = this.code;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public void setCode(String code) {
      long startTime = System.currentTimeMillis();
      this.code = code;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   public String getTitle() {
      long startTime = System.currentTimeMillis();
      String result = this.title;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   public void setTitle(String title) {
      long startTime = System.currentTimeMillis();
      this.title = title;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Accepts any Transaction, including subclasses; a subclass that adds fields to equality can
    * override this to accept only its own type.
    */
   public boolean canEqual(Object o) {
      long startTime = System.currentTimeMillis();
      boolean result = o instanceof Transaction;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }

   /**
    * Any double is stored as given, including NaN and infinities, with no rounding.
    */
   public void setAmount(double amount) {
      long startTime = System.currentTimeMillis();
      this.amount = amount;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
   }

   /**
    * Values appear in the order title, label, amount, code, timestamp, each preceded by a piece
    * from StringDecoder and followed at the end by one closing piece; null strings print as null.
    */
   @Override
   public String toString() {
      long startTime = System.currentTimeMillis();
      String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLabel()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAmount()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCode()
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTimestamp()
            + StringDecoder.decode(new byte[]{}, new byte[]{});
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1716174039868L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
   }
}
