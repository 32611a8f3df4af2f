/*
 * Declares eight string constants. Each is produced once by StringDecoder.decode when the
 * interface is initialized, so every reference shares one decoded value and nothing is decoded
 * again on use.
 */
package unnamed;

public interface LookupStringsExtra {
  String stringConstant01 = StringDecoder.decode(new byte[] {}, new byte[] {});
  String stringConstant02 = StringDecoder.decode(new byte[] {}, new byte[] {});
  String stringConstant03 = StringDecoder.decode(new byte[] {}, new byte[] {});
  String stringConstant04 = StringDecoder.decode(new byte[] {}, new byte[] {});
  String stringConstant05 = StringDecoder.decode(new byte[] {}, new byte[] {});
  String stringConstant06 = StringDecoder.decode(new byte[] {}, new byte[] {});
  String stringConstant07 = StringDecoder.decode(new byte[] {}, new byte[] {});
  String stringConstant08 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
