package unnamed;

/** One entry of the server's high-eCPM judge list (UserProfileData.highEcpmJudgeList). */
public class VideoStats {
}
