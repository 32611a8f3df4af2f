/*
 * Groups cache key names for disk and memory caches into nested constant interfaces. Each name is
 * decoded once, when its interface is initialized.
 */
package unnamed;

public interface CacheKeys {
    interface DiskKeys {
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface DiskEntryKeys {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    interface MemoryKeys {
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface MemoryEntryKeys {
            String entryName = StringDecoder.decode(new byte[]{}, new byte[]{});

        }
    }
}
