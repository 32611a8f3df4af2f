package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * One item of a news list (an article, an image set, a video or an ad) as the list views show it.
 */
public interface ContentItem {

    List<String> getImageUrls();

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();

    String getAuthor();

    int getCommentCount();

    String getLabel();

    String getTitle();

    ContentType getType();

    String getUpdateTime();

    int getVideoDuration();

    boolean isEnabled();

    String getDescription();

    int getLikeCount();

    long getTimestamp();

    List<String> getTagList();

    String getSummary();

    String getContentId();

    String getCoverUrl();

    InfoType getInfoType();

    void onClick(View view);

    void onImpression(View view);
}
