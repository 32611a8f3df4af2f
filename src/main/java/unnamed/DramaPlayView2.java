/*
 * Redeclares ten of DramaPlayView's defaulted callbacks as abstract, so an implementer must handle
 * each ad-pause, award, movie-ticket and red-pack result. The close and drama-detail callbacks
 * keep their empty defaults, and getActivity stays abstract from the parent.
 */
package unnamed;

/**
 * 短剧播放页（DramaPlayActivity）的回调：解锁、观影券、红包、插屏
 */
public interface DramaPlayView2 extends DramaPlayView {
    @Override
    void showAOnPause(String adPosition);

    @Override
    void receiveAwardNewUserSuccess(ReceiveAwardBean receiveAwardBean);

    @Override
    void receiveAward1Success(int type, ReceiveAwardBean receiveAwardBean);

    @Override
    void addMovieTicketSuccess(UserInfo2 userInfo, int movieTickets, DramaItem.Episode episode);

    @Override
    void addMovieTicketByOverSuccess(UserInfo2 userInfo, int times);

    @Override
    void addMovieTicketError(String errorMsg, int errorCode, DramaItem.Episode episode);

    @Override
    void canUserMovieTicket(DramaItem.Episode episode, UserInfo2 userInfo2);

    @Override
    void canNotUserMovieTicket(DramaItem.Episode episode);

    @Override
    void applyProgressRedpackBean(ProgressRedpackBean redpackBean);

    @Override
    void applyRadarRedpackBean(RadarRedpackBean redpackBean);
}
