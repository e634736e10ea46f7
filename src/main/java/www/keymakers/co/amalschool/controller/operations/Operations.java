/*
 * Fetches a student's school records from the server and hands them to one screen's view
 * interface. Each instance is built around a single view. The matching on...Received method checks
 * connectivity, then either reuses a response string cached in a StaticInformation field or posts
 * the stored student's JSON to a ServerConfig page and caches the reply. Agenda and video requests
 * skip the cache and always post. Every response goes through viewHandle, which parses a JSON
 * array into records of the type that fits the view and calls the view's loaded, empty,
 * truncated-data or connection-failure callback.
 */
package www.keymakers.co.amalschool.controller.operations;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import www.keymakers.co.amalschool.app.SchoolApp;
import www.keymakers.co.amalschool.data.StaticInformation;
import www.keymakers.co.amalschool.data.UserLocalStore;
import www.keymakers.co.amalschool.model.absence.AbsenceRecord;
import www.keymakers.co.amalschool.model.agenda.AgendaRecord;
import www.keymakers.co.amalschool.model.announcement.AnnouncementRecord;
import www.keymakers.co.amalschool.model.behavior.BehaviorRecord;
import www.keymakers.co.amalschool.model.certificate.CertRecord;
import www.keymakers.co.amalschool.model.exam.ExamRecord;
import www.keymakers.co.amalschool.model.photo.PhotoRecord;
import www.keymakers.co.amalschool.model.student.Student;
import www.keymakers.co.amalschool.model.timetable.TimeTableRecord;
import www.keymakers.co.amalschool.model.videos.VideoRecord;
import www.keymakers.co.amalschool.server.PostRequest;
import www.keymakers.co.amalschool.server.ServerConfig;
import www.keymakers.co.amalschool.server.ServerResponse;
import www.keymakers.co.amalschool.views.adapters.AbsencesAdapter;
import www.keymakers.co.amalschool.views.adapters.AgendaAdapter;
import www.keymakers.co.amalschool.views.adapters.VideoAdapter;
import www.keymakers.co.amalschool.views.interfaces.AbsencesView;
import www.keymakers.co.amalschool.views.interfaces.AgendaView;
import www.keymakers.co.amalschool.views.interfaces.AnnouncementView;
import www.keymakers.co.amalschool.views.interfaces.BehaviorView;
import www.keymakers.co.amalschool.views.interfaces.CertificateView;
import www.keymakers.co.amalschool.views.interfaces.ExamsView;
import www.keymakers.co.amalschool.views.interfaces.ImagesView;
import www.keymakers.co.amalschool.views.interfaces.TimeTableView;
import www.keymakers.co.amalschool.views.interfaces.VideoView;
import www.keymakers.co.amalschool.views.interfaces.ViewHouseKeeping;

/**
 * This class is a central location for getting any data from server side depending on the data provided
 * By the parent user object
 *
 * It should be noted here, that any new request methods should be placed here along with a view handlers.
 */
public class Operations implements PortalOperations {

    /**
     * Only the field passed to the chosen constructor is set; the rest stay null, so an instance
     * should only be asked for the data its own view handles.
     */
    private AbsencesView mAbsencesView = null;
    private AgendaView mAgendaView = null;
    private TimeTableView mTimeTableView = null;
    private CertificateView mCertificateView = null;
    private BehaviorView mBehaviorView =null;
    private AnnouncementView mAnnouncementView = null;
    private ExamsView mExamsView = null;
    private ImagesView mImagesView = null;
    private VideoView mVideoView = null;

    /**
     * Each constructor binds one view type. For example, new Operations(examsView) is meant for
     * onExamsReceived only, since the other methods read fields this constructor leaves null.
     */
    public Operations(AbsencesView mAbsencesView) {
        this.mAbsencesView = mAbsencesView;
    }

    public Operations(AgendaView mAgendaView) {
        this.mAgendaView = mAgendaView;
    }

    public Operations(AnnouncementView mAnnouncementView) {
        this.mAnnouncementView = mAnnouncementView;
    }

    public Operations(BehaviorView behaviorView) {
        mBehaviorView = behaviorView;
    }

    public Operations(CertificateView certificateView) {
        mCertificateView = certificateView;
    }

    public Operations(ExamsView examsView) {
        mExamsView = examsView;
    }

    public Operations(ImagesView imagesView) {
        mImagesView = imagesView;
    }

    public Operations(TimeTableView timeTableView) {
        mTimeTableView = timeTableView;
    }

    public Operations(VideoView videoView) {
        this.mVideoView = videoView;
    }

    /**
     * Serves absences from StaticInformation.ABSENCES_RESPONSE when that field is non-null, so the
     * server is asked only while that field is null.
     */
    @Override
    public void onAbsenceDataReceived() {
        // The check only notifies the view and returns nothing, so the cache lookup or request
        // below still runs after it reports a failure.
        checkInternetConnection(mAbsencesView);
        // A fresh list for each call, so records from an earlier call are never mixed in; it is
        // final because the callback below fills it.
        final ArrayList mAbsenceData = new ArrayList();
        if (StaticInformation.ABSENCES_RESPONSE != null) {
            viewHandle(mAbsencesView , mAbsenceData , StaticInformation.ABSENCES_RESPONSE);
            SchoolApp.log("from static");
        } else {
            // Posts the stored student's data, as a JSON string, to the absence report page.
            new PostRequest(ServerConfig.ABSENCE_REPORT_PAGE, new ServerResponse() {
                @Override
                public void getServerResponse(String response) {
                    // Stored before parsing; a null response stored here leaves the field null, so
                    // the next call posts again.
                    StaticInformation.ABSENCES_RESPONSE = response;
                    viewHandle(mAbsencesView , mAbsenceData , response);
                }
            }, UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }
    }

    /**
     * Same cache-or-post flow as absences, using TIME_TABLE_RESPONSE and the timetable report
     * page; records reach the view as a plain list.
     */
    @Override
    public void onTimeTableReceived() {
        checkInternetConnection(mTimeTableView);
        final ArrayList mTimeTableRecordList = new ArrayList();
        if (StaticInformation.TIME_TABLE_RESPONSE != null) {
            viewHandle(mTimeTableView , mTimeTableRecordList , StaticInformation.TIME_TABLE_RESPONSE);
            SchoolApp.log("from static");
        } else {
            new PostRequest(ServerConfig.TIMETABLE_REPORT_PAGE, new ServerResponse() {
                @Override
                public void getServerResponse(String response) {
                    StaticInformation.TIME_TABLE_RESPONSE = response;
                    viewHandle(mTimeTableView, mTimeTableRecordList, response);

                }
            }, UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }
    }

    /**
     * No cache here: every call posts, so each requested date gets its own server answer.
     */
    @Override
    public void onAgendaReceived(String date) {
        checkInternetConnection(mAgendaView);
        Student student = UserLocalStore.getStoredStudent();
        // setDate is called on the Student class, not on the student read above. A null date
        // leaves the earlier date in place, and the date is set before getDataAsJSON is called for
        // the request body.
        if (date != null)
            Student.setDate(date);

        new PostRequest(ServerConfig.AGENDA_REPORT_PAGE, new ServerResponse() {
            @Override
            public void getServerResponse(String response) {
                // Created inside the callback, so each response starts from an empty list.
                final ArrayList mAgendaList = new ArrayList();
                viewHandle(mAgendaView , mAgendaList , response);
            }
        }, student.getDataAsJSON().toString());
    }

    /**
     * Cache-or-post flow with CERTIFICATE_RESPONSE; a non-empty result reaches the view through
     * onCertLoaded.
     */
    @Override
    public void onCertReceived() {
        checkInternetConnection(mCertificateView);
        final ArrayList mCertData = new ArrayList();
        if (StaticInformation.CERTIFICATE_RESPONSE != null) {
            viewHandle(mCertificateView, mCertData, StaticInformation.CERTIFICATE_RESPONSE);
            SchoolApp.log("from static");
        } else {
            new PostRequest(ServerConfig.CERT_REPORT_PAGE, new ServerResponse() {
                @Override
                public void getServerResponse(String response) {
                    StaticInformation.CERTIFICATE_RESPONSE = response;
                    viewHandle(mCertificateView, mCertData, response);
                }
            }, UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }

    }

    /**
     * Cache-or-post flow with BEHAVIOR_RESPONSE; a non-empty result reaches the view through
     * onBehaviorLoaded.
     */
    @Override
    public void onBehaviorReceived() {
        checkInternetConnection(mBehaviorView);

        final ArrayList mBehaviorData = new ArrayList();
        if (StaticInformation.BEHAVIOR_RESPONSE != null) {
            viewHandle(mBehaviorView, mBehaviorData, StaticInformation.BEHAVIOR_RESPONSE);
            SchoolApp.log("from static");
        } else {
            new PostRequest(ServerConfig.BEHAVIOR_REPORT_PAGE, new ServerResponse() {
                @Override
                public void getServerResponse(String response) {
                    StaticInformation.BEHAVIOR_RESPONSE = response;
                    viewHandle(mBehaviorView, mBehaviorData, response);
                }
            }, UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }

    }

    /**
     * Cache-or-post flow with ANNOUNCEMENT_RESPONSE; a non-empty result reaches the view through
     * onAnnouncementLoaded.
     */
    @Override
    public void onAnnounceReceived() {
        checkInternetConnection(mAnnouncementView);

        final ArrayList mAnnouncementData = new ArrayList();
        if (StaticInformation.ANNOUNCEMENT_RESPONSE != null) {
            viewHandle(mAnnouncementView, mAnnouncementData, StaticInformation.ANNOUNCEMENT_RESPONSE);
            SchoolApp.log("from static");
        } else {
            new PostRequest(ServerConfig.ANNOUNCE_REPORT_PAGE, new ServerResponse() {
                @Override
                public void getServerResponse(String response) {
                    StaticInformation.ANNOUNCEMENT_RESPONSE = response;
                    viewHandle(mAnnouncementView, mAnnouncementData, response);
                }
            }, UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }
    }

    /**
     * Cache-or-post flow with EXAMS_RESPONSE; a non-empty result reaches the view through
     * onExamsDataLoaded.
     */
    @Override
    public void onExamsReceived() {
        checkInternetConnection(mExamsView);

        final ArrayList mExamsRecordList = new ArrayList();
        if (StaticInformation.EXAMS_RESPONSE != null) {
            viewHandle(mExamsView, mExamsRecordList, StaticInformation.EXAMS_RESPONSE);
            SchoolApp.log("from static");
        } else {

            new PostRequest(ServerConfig.EXAMS_PAGE, new ServerResponse() {
                @Override
                public void getServerResponse(String response) {
                    StaticInformation.EXAMS_RESPONSE = response;
                    viewHandle(mExamsView, mExamsRecordList, response);
                }
            }, UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }

    }

    /**
     * Cache-or-post flow with IMAGES_RESPONSE; records are built as PhotoRecord objects for
     * onImagesLoaded.
     */
    @Override
    public void onImagesReceived() {
        checkInternetConnection(mImagesView);

        final ArrayList mImageData = new ArrayList();
        if (StaticInformation.IMAGES_RESPONSE != null) {
            viewHandle(mImagesView, mImageData, StaticInformation.IMAGES_RESPONSE);
            SchoolApp.log("from static");
        } else {

            new PostRequest(ServerConfig.IMAGES_GALLERY_PAGE, new ServerResponse() {
                @Override
                public void getServerResponse(String response) {
                    StaticInformation.IMAGES_RESPONSE = response;
                    viewHandle(mImagesView, mImageData, response);
                }
            }, UserLocalStore.getStoredStudent().getDataAsJSON().toString());
        }
    }

    /**
     * Videos are never cached: every call posts to the video report page, and a non-empty result
     * reaches the view wrapped in a VideoAdapter.
     */
    @Override
    public void onVideosReceived() {
        checkInternetConnection(mVideoView);
        final ArrayList mVideoData = new ArrayList();

        new PostRequest(ServerConfig.VIDEO_REPORT_PAGE, new ServerResponse() {
            @Override
            public void getServerResponse(String response) {
                viewHandle(mVideoView , mVideoData , response);
            }
        }, UserLocalStore.getStoredStudent().getDataAsJSON().toString());
    }

    /**
     * Turns a raw response into one of four outcomes. A null response means
     * onInternetConnectionFailure; text that is not a JSON array, or that holds a non-object
     * element, means onTruncatedData; an empty array means onEmptyResponse; anything else goes to
     * the view's loaded callback. For example, a two-object array passed with an ExamsView yields
     * two ExamRecord objects, which are sent to onExamsDataLoaded.
     */
    private void viewHandle(ViewHouseKeeping houseKeeping , ArrayList itemsList , String response) {
        if (response != null) {
            try {
                JSONArray dataArray = new JSONArray(response);
                for (int i = 0; i < dataArray.length(); i++) {
                    // The chain is checked for every element in this order, so a view that
                    // implements several of these interfaces is treated as the first match, with
                    // TimeTableView checked first. A view matching none adds nothing and ends in
                    // onEmptyResponse.
                    if (houseKeeping instanceof TimeTableView) {
                        itemsList.add(new TimeTableRecord().fromJson(dataArray.getJSONObject(i)));
                    } else if (houseKeeping instanceof CertificateView) {
                        itemsList.add(new CertRecord().fromJson(dataArray.getJSONObject(i)));
                    } else if (houseKeeping instanceof BehaviorView) {
                        itemsList.add(new BehaviorRecord().fromJson(dataArray.getJSONObject(i)));
                    } else if (houseKeeping instanceof AbsencesView) {
                        itemsList.add(new AbsenceRecord().fromJson(dataArray.getJSONObject(i)));
                    } else if (houseKeeping instanceof AgendaView) {
                        itemsList.add(new AgendaRecord().fromJson(dataArray.getJSONObject(i)));
                    } else if (houseKeeping instanceof AnnouncementView) {
                        itemsList.add(new AnnouncementRecord().fromJson(dataArray.getJSONObject(i)));
                    } else if (houseKeeping instanceof ExamsView) {
                        itemsList.add(new ExamRecord().fromJson(dataArray.getJSONObject(i)));
                    } else if (houseKeeping instanceof ImagesView) {
                        itemsList.add(new PhotoRecord().fromJson(dataArray.getJSONObject(i)));
                    } else if (houseKeeping instanceof VideoView) {
                        itemsList.add(new VideoRecord().fromJson(dataArray.getJSONObject(i)));
                    }

                }
                // This chain mirrors the first, so the list goes to the callback of the same view
                // type. It calls the stored field, which is the same object as houseKeeping
                // because every caller passes its own field.
                if (itemsList.size() > 0) {
                    if (houseKeeping instanceof TimeTableView) {
                        mTimeTableView.onTimeTableDataLoaded(itemsList);
                    } else if (houseKeeping instanceof CertificateView) {
                        mCertificateView.onCertLoaded(itemsList);
                    } else if (houseKeeping instanceof BehaviorView) {
                        mBehaviorView.onBehaviorLoaded(itemsList);
                    } else if (houseKeeping instanceof AbsencesView) {
                        // Absences, agenda and videos get the list wrapped in an adapter; the
                        // other views get the raw list.
                        mAbsencesView.onAbsencesLoaded(new AbsencesAdapter(itemsList));
                    } else if (houseKeeping instanceof AgendaView) {
                        mAgendaView.onAgendaLoaded(new AgendaAdapter(itemsList));
                    } else if (houseKeeping instanceof AnnouncementView) {
                        mAnnouncementView.onAnnouncementLoaded(itemsList);
                    } else if (houseKeeping instanceof ExamsView) {
                        mExamsView.onExamsDataLoaded(itemsList);
                    } else if (houseKeeping instanceof ImagesView) {
                        mImagesView.onImagesLoaded(itemsList);
                    } else if (houseKeeping instanceof VideoView) {
                        mVideoView.onVideosLoaded(new VideoAdapter(itemsList));
                    }
                } else {
                    houseKeeping.onEmptyResponse();
                }
            } catch (JSONException e)  {
                // A parse error ends the loop, so records already added are not delivered and only
                // onTruncatedData is called.
                houseKeeping.onTruncatedData();
            }
        } else {
            // Only a null response from a request callback reaches this branch, because the cache
            // paths check for null first.
            houseKeeping.onInternetConnectionFailure();
        }
    }

    /**
     * Reports a failure when there is no active network, or when the active one is neither Wi-Fi
     * nor mobile data, so an Ethernet-only link counts as offline here. It needs
     * SchoolApp.getInstance(), which SchoolApp.onCreate sets.
     */
    private void checkInternetConnection(ViewHouseKeeping houseKeeping) {
        ConnectivityManager connManager = (ConnectivityManager) SchoolApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI || netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected over wifi or mobile data
            } else {
                houseKeeping.onInternetConnectionFailure();
            }
        } else {
            houseKeeping.onInternetConnectionFailure();
        }

    }

}
