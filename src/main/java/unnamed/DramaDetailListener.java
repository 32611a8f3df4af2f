/*
 * Single callback through which a requested drama's details arrive as one DramaItem.
 */
package unnamed;

/**
 * 自有播放器页面接收短剧详情的回调
 */
public interface DramaDetailListener {
    void requestDramaDetailResult(DramaItem dramaItem);
}
