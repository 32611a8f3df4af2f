/*
 * Tells fastjson which properties to write for one model class. The constructor collects the name
 * given in each @JSONField annotation on the class's own declared fields into an include set.
 * apply then consults that set, plus an exclude set that starts empty, each time the serializer
 * asks about a property. Null objects and objects of other classes are not filtered. The getters
 * hand out the live sets, so any change made through them alters later filtering.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * Serializes only the properties named by the @JSONField annotations of the target class.
 */
public class JsonFieldFilter implements PropertyPreFilter {
    private final Set<String> includes = new HashSet();
    /**
     * Starts empty and can only be filled through the set returned by getExcludes; a name here is
     * dropped even when it is also in includes.
     */
    private final Set<String> excludes = new HashSet();
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends JsonModel> targetClass) {
        this.targetClass = targetClass;
        Field[] declaredFields = targetClass.getDeclaredFields();
        Field[] fields = declaredFields;
        int count = declaredFields.length;

        for(int i = 0; i < count; ++i) {
            Field field = fields[i];
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                this.includes.add(annotation.name());
            }
        }

    }

    /**
     * Checks run in order: a null object or one that is not an instance of targetClass gives true,
     * an excluded name gives false, a name outside a non-empty include set gives false, and
     * anything else gives true. For example, with includes {id, name} and excludes {name}, id
     * yields true, name false because exclusion is tested first, and price false.
     */
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long startTime = System.currentTimeMillis();
        if (object == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039820L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (this.targetClass != null && !this.targetClass.isInstance(object)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039820L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else if (this.excludes.contains(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039820L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else if (this.includes.size() != 0 && !this.includes.contains(name)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039820L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716174039820L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
    }

    /**
     * Returns the field itself rather than a copy.
     */
    public Set<String> getExcludes() {
        long startTime = System.currentTimeMillis();
        Set result = this.excludes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public Set<String> getIncludes() {
        long startTime = System.currentTimeMillis();
        Set result = this.includes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public Class<?> getTargetClass() {
        long startTime = System.currentTimeMillis();
        Class result = this.targetClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716174039820L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
