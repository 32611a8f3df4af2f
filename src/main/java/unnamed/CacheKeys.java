package unnamed;

public interface CacheKeys {
    interface DiskKeys {
        String name = StringDecryptor.tryReturnDecryptedValue1(new byte[]{}, new byte[]{});

        interface DiskEntryKeys {
            String name = StringDecryptor.tryReturnDecryptedValue1(new byte[]{}, new byte[]{});
        }
    }

    interface MemoryKeys {
        String name = StringDecryptor.tryReturnDecryptedValue1(new byte[]{}, new byte[]{});

        interface MemoryEntryKeys {
            String entryName = StringDecryptor.tryReturnDecryptedValue1(new byte[]{}, new byte[]{});

        }
    }
}
