package www.keymakers.co.amalschool.views.interfaces;

/**
 * These are the shared failure and empty states. Every data view must handle all three besides its
 * own loaded callback.
 */
public interface ViewHouseKeeping {
    /**
     * Contains code to be executed when a no internet connection error
     * is received.
     */
    void onInternetConnectionFailure();

    /**
     * Contains code to be executed when the request is successful
     * but returned no data.
     */
    void onEmptyResponse();

    /**
     * Contains code to be executed when server response
     * doesn't meet specification or is partial/truncated.
     */
    void onTruncatedData();
}
