package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/** One entry of the server's high-eCPM judge list (UserProfileData.highEcpmJudgeList): an eCPM range. */
public class VideoStats {
    @JSONField(name = "minValue")
    public double minValue;
    @JSONField(name = "maxValue")
    public double maxValue;
}
