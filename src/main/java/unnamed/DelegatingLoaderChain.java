package unnamed;

/** A loader chain that stands for another one (AdRequestController counts the chain behind it). */
public interface DelegatingLoaderChain {
    LoaderNode getDelegate();
}
