package www.keymakers.co.amalschool.views.interfaces;

import www.keymakers.co.amalschool.views.adapters.AgendaAdapter;

/**
 * Takes a ready adapter, like AbsencesView, not raw records.
 */
public interface AgendaView extends ViewHouseKeeping {

    /**
     * Called from the Operations class when list of agenda
     * is ready to be presented to the user.
     */
    void onAgendaLoaded(AgendaAdapter adapter);
}
