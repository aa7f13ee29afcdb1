/*
 * Drives AddrDialog against the address server that HomeTestBase starts, checking each level's
 * title, when the picker closes and what each pick reports. recorder turns every callback into a
 * "kind name id" string in picks, so a whole sequence of picks can be compared as one list.
 * Dialogs are opened either from home's buttons or directly through open, and entries are tapped
 * by their shown text.
 */
package com.cc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cougar.sugarmomma.hookupapps.R;
import com.cx.commonlib.network.bean.AddrData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AddrDialogTest extends HomeTestBase {
    private final List<String> picks = new ArrayList<>();

    /**
     * Records each pick as "kind name id".
     */
    private final UserInfoInterface recorder = new UserInfoInterface() {
        @Override
        public void onCountry(AddrData addrData) {
            picks.add("country " + addrData.getName() + " " + addrData.getId());
        }

        @Override
        public void onSheng(AddrData addrData) {
            picks.add("sheng " + addrData.getName() + " " + addrData.getId());
        }

        @Override
        public void onShi(AddrData addrData) {
            picks.add("shi " + addrData.getName() + " " + addrData.getId());
        }

        @Override
        public void onAge(String age) {
        }
    };

    /**
     * Shows the dialog under the tag "addr" with recorder as its listener, then waits for its
     * first request to finish.
     */
    private AddrDialog open(AddrDialog dialog) throws InterruptedException {
        dialog.setUserInfoInterface(recorder).show(home.getFragmentManager(), "addr");
        settle();
        return dialog;
    }

    private boolean isOpen(String tag) {
        return home.getFragmentManager().findFragmentByTag(tag) != null;
    }

    /**
     * Reads the addr_title text of the dialog shown under tag; with no such dialog it throws
     * instead of returning.
     */
    private String title(String tag) {
        AddrDialog dialog = (AddrDialog) home.getFragmentManager().findFragmentByTag(tag);
        return ((TextView) dialog.getDialog().findViewById(R.id.addr_title)).getText().toString();
    }

    @Test
    public void pickedCountryStateAndCityShowOnHome() throws Exception {
        click(R.id.home_location);
        assertEquals("Country", title("addr"));
        tap("Australia");
        assertEquals("States", title("addr"));
        tap("New South Wales");
        assertEquals("City", title("addr"));
        tap("Sydney");
        assertFalse(isOpen("addr"));
        assertEquals("Australia", MyApp.country);
        assertEquals("Location: Australia, New South Wales, Sydney", text(R.id.home_location));
    }

    @Test
    public void filterStartsBelowTheChosenCountryAndShowsItsPicksInTheFilter() throws Exception {
        click(R.id.home_location);
        tap("United States"); // the header's shortcut
        tap("Close");
        click(R.id.home_filter);
        // "Location: " with nothing after it is the filter's button, because filterAddr starts
        // empty.
        tap("Location: ");
        // With a country saved, the filter picker opens on the states under United States instead
        // of on countries.
        assertEquals("States", title("filter"));
        tap("Ohio");
        tap("All cities");
        assertFalse(isOpen("filter"));
        assertTrue(home.dialog.isShowing());
        assertTrue(find(home.dialog.getWindow().getDecorView(), "Location: United States, Ohio, All cities") != null);
        // The filter's picks leave the profile's location unchanged.
        assertEquals("Location: United States", text(R.id.home_location));
    }

    @Test
    public void eachLevelClosesThePickerWhereItsCountryEnds() throws Exception {
        for (String country : new String[]{"Aruba", "Vatican City"}) { // level 1, in no list
            open(new AddrDialog());
            tap(country);
            assertFalse(isOpen("addr"));
        }
        open(new AddrDialog());
        tap("Afghanistan"); // level 2: its second level is the last, named City
        assertEquals("City", title("addr"));
        tap("Kabul");
        assertFalse(isOpen("addr"));
        // Kabul is reported through onSheng although its level is titled City, and each id is the
        // one the server's data gives for that entry.
        assertEquals("[country Aruba 2, country Vatican City 5, country Afghanistan 3, sheng Kabul 301]", picks.toString());
    }

    @Test
    public void shortcutsGoToStatesAndTheAllEntryReportsMinusOne() throws Exception {
        open(new AddrDialog().setScreen(true));
        tap("Canada");
        tap("Quebec");
        tap("All cities");
        open(new AddrDialog().setScreen(true));
        tap("United Kingdom");
        tap("All states");
        // The "All" entries report id -1 through the callback of the level they sit on: onShi for
        // All cities and onSheng for All states.
        assertEquals("[country Canada 31, sheng Quebec 312, shi All cities -1, country United Kingdom 180, sheng All states -1]", picks.toString());
    }

    @Test
    public void anEmptyLevelClosesThePickerAndTheFilter() throws Exception {
        home.dialog.show();
        open(new AddrDialog().setScreen(true).setGuoName("United States").setCode("2593").setType("3")); // Texas
        // The server has no cities here, and the empty list closes both the picker and home's
        // filter dialog.
        assertFalse(isOpen("addr"));
        assertFalse(home.dialog.isShowing());
    }

    @Test
    public void serverErrorsShowItsMessageOrOnlyEndTheProgress() throws Exception {
        // Type 4 gets a code-1 answer, and its msg is shown as a toast.
        open(new AddrDialog().setType("4"));
        assertEquals("Unknown type 4", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A non-numeric code gets HTTP 400. The progress dialog ends without a toast, the picker
        // stays open and nothing is reported.
        open(new AddrDialog().setCode("none"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(isOpen("addr"));
        assertTrue(picks.isEmpty());
    }
}
