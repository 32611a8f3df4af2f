/*
 * Callbacks a presenter drives on a play page. Every method except getActivity has an empty
 * default or returns null, so a page overrides only the results it handles: drama details, awards,
 * movie tickets and red-pack beans.
 */
package unnamed;

import android.app.Activity;

/**
 * 播放页（Activity 与各播放 Fragment）给 Presenter 的回调
 */
public interface DramaPlayView {
    /**
     * The only abstract method, so every implementer must supply its Activity.
     */
    Activity getActivity();

    default void closeOnClick() {
    }

    default void requestDramaDetailResult(DramaItem dramaItem) {
    }

    /**
     * Returning null by default means the page supplies no DramaListener for the detail widget
     * unless it overrides this.
     */
    default DramaListener requestDramaDetailOnIGZDPDramaListener(DramaItem item) {
        return null;
    }

    default void requestDramaDetailResultDpWidget(DramaWidget widget) {
    }

    default void showAOnPause(String adPosition) {
    }

    default void receiveAwardNewUserSuccess(ReceiveAwardBean receiveAwardBean) {
    }

    default void receiveAward1Success(int type, ReceiveAwardBean receiveAwardBean) {
    }

    default void addMovieTicketSuccess(UserInfo2 userInfo, int movieTickets, DramaItem.Episode episode) {
    }

    default void addMovieTicketByOverSuccess(UserInfo2 userInfo, int times) {
    }

    default void addMovieTicketError(String errorMsg, int errorCode, DramaItem.Episode episode) {
    }

    default void canUserMovieTicket(DramaItem.Episode episode, UserInfo2 userInfo2) {
    }

    default void canNotUserMovieTicket(DramaItem.Episode episode) {
    }

    default void applyProgressRedpackBean(ProgressRedpackBean redpackBean) {
    }

    default void applyRadarRedpackBean(RadarRedpackBean redpackBean) {
    }
}
