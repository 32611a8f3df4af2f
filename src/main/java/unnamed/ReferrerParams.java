/*
 * Reads a map of parameters into string fields, then splits one of those values into pieces and
 * keeps the pieces that start with known prefixes. The constructor does all of the work. A first
 * pass copies three map entries by key. A second pass splits rawParams and, for each piece that
 * matches one of four prefixes, strips the prefix and may clean what is left. The getters and
 * toString only read the fields, which nothing assigns after construction. A null map leaves every
 * field null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ReferrerParams {
  private String primary;
  private String rawParams;
  private String secondary;
  private String partOne;
  private String partTwo;
  private String partThree;
  private String partFour;

  /**
   * cleaned is passed to every cleanValue call and decides whether each extracted piece is trimmed
   * or kept as it is.
   */
  public ReferrerParams(Map<String, String> params, boolean cleaned) {
    if (params == null) {
      return;
    }
    // Keys are compared with TextUtils.equals, and keys that match none of the three expected
    // names are ignored.
    for (String key : params.keySet()) {
      if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        primary = params.get(key);
      } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        rawParams = params.get(key);
      } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        secondary = params.get(key);
      }
    }
    // Split the raw parameter string and pick out the known prefixed entries.
    String[] rawParamsList = rawParams.split(StringDecoder.decode(new byte[] {23}, new byte[] {}));
    // The prefix checks run in order and stop at the first match, so a piece that matches several
    // prefixes fills only the earliest field. A later piece with the same prefix overwrites the
    // earlier value.
    for (String param : rawParamsList) {
      if (param.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        partOne = cleanValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), param), cleaned);
      } else if (param.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        partTwo = cleanValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), param), cleaned);
      } else if (param.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        partThree = cleanValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), param), cleaned);
      } else if (param.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        partFour = cleanValue(stripPrefix(StringDecoder.decode(new byte[] {}, new byte[] {}), param), cleaned);
      }
    }
  }

  /**
   * Returns the value unchanged when cleaned is false or the value is null or empty. Otherwise it
   * removes a leading marker and one trailing character, each only if present. replaceFirst treats
   * its pattern as a regular expression.
   */
  private String cleanValue(String value, boolean cleaned) {
    long nanoTime = System.currentTimeMillis();
    if (cleaned && !TextUtils.isEmpty(value)) {
      if (value.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        value = value.replaceFirst(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
      }
      // Drop one trailing character when the value ends with the given marker.
      if (value.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
        // Example: a five-character value that ends with the marker keeps its first four
        // characters, since substring(0, 4) drops exactly one character.
        value = value.substring(0, value.length() - 1);
      }
    }
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040315L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return value;
  }

  private String stripPrefix(String prefix, String source) {
    long nanoTime = System.currentTimeMillis();
    // Example: a three-character prefix with the source "abcxyz" returns "xyz". Callers only pass
    // a piece after its startsWith check has succeeded, so the source is never shorter than the
    // prefix.
    String result = source.substring(prefix.length(), source.length());
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040315L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  /**
   * Returns the field as the constructor left it, which is null when no piece matched its prefix.
   */
  public String getPartFour() {
    long nanoTime = System.currentTimeMillis();
    String result = partFour;
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040315L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getPartThree() {
    long nanoTime = System.currentTimeMillis();
    String result = partThree;
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040315L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getPrimary() {
    long nanoTime = System.currentTimeMillis();
    String result = primary;
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040315L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getRawParams() {
    long nanoTime = System.currentTimeMillis();
    String result = rawParams;
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040315L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getSecondary() {
    long nanoTime = System.currentTimeMillis();
    String result = secondary;
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040315L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getPartOne() {
    long nanoTime = System.currentTimeMillis();
    String result = partOne;
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040315L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  public String getPartTwo() {
    long nanoTime = System.currentTimeMillis();
    String result = partTwo;
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040315L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  @Override
  public String toString() {
    long nanoTime = System.currentTimeMillis();
    // The text includes partThree, primary, secondary and rawParams, but not partOne, partTwo or
    // partFour. A null field shows up as "null".
    String result = StringDecoder.decode(new byte[] {}, new byte[] {}) + partThree + StringDecoder.decode(new byte[] {}, new byte[] {}) + primary + StringDecoder.decode(new byte[] {}, new byte[] {}) + secondary + StringDecoder.decode(new byte[] {}, new byte[] {}) + rawParams + StringDecoder.decode(new byte[] {}, new byte[] {});
    long elapsed = System.currentTimeMillis() - nanoTime;
    if (elapsed > 1716174040315L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }
}
