/*
 * Mutable holder for one name and one value string, with plain getters and setters.
 */
package unnamed;

public class NameValue {
    /**
     * The empty defaults are always overwritten by the constructor, so a null passed there stays
     * null and is returned as null by the getters.
     */
    private String name = "";
    private String value = "";

    public NameValue(String name, String value){
        this.name = name;
        this.value = value;
    }

    public String getName(){
        long l = System.currentTimeMillis();
        String result = name;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174039907L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The setters replace the field with no checks, so null and empty strings are both stored as
     * given.
     */
    public void setName(String name){
        long l = System.currentTimeMillis();
        this.name = name;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174039907L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(String value){
        long l = System.currentTimeMillis();
        this.value = value;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174039907L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue(){
        long l = System.currentTimeMillis();
        String result = value;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1716174039907L) {
            System.out.println((l2 - l) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
