/*
 * Handles taps on two groups of filter buttons on the FullStat statistics screen: four tab buttons
 * and three menu buttons. Each listener carries an index. Indexes 0 to 3 select a tab button and
 * set filterValue1 to 1 to 4, while 4, 5 and any other value select a menu button and set
 * filterValue2 to 1 to 3. A tap restyles its own group so the chosen button gets one background
 * and the rest of that group another, with a different pair when themeMode is 2. It then calls
 * loadStats so the screen reloads with both filter values.
 */
package app.listeners;

import android.view.View;

import com.alritor.numbers.FullStat;

import util.QueryHelper;

public final class StatTabClickListener implements View.OnClickListener {

    /**
     * Fixes which group and which button this listener drives; the other group's filter keeps its
     * current value when this one changes.
     */
    public final int tab;
    public final FullStat fullStat;

    public StatTabClickListener(FullStat fullStat, int tab) {
        this.tab = tab;
        this.fullStat = fullStat;
    }

    @Override
    public void onClick(View v) {
        switch (tab) {
            case 0:
                // Example: index 0 marks tabButton1 as selected, sets filterValue1 to 1 and
                // reloads; the filter is set before loadStats so the reload sees the new value.
                if (fullStat.themeMode == 2) {
                    // Each applyDrawable call takes the screen as context, a drawable id and the
                    // button to restyle.
                    QueryHelper.applyDrawable(fullStat, 2131230850, fullStat.tabButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton2);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton4);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton3);
                } else {
                    QueryHelper.applyDrawable(fullStat, 2131230854, fullStat.tabButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton2);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton4);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton3);
                }
                fullStat.filterValue1 = 1;
                fullStat.loadStats();
                // Only this branch clears focus from its button after the reload.
                fullStat.tabButton1.clearFocus();
                break;
            // Same steps for tabButton2, setting filterValue1 to 2.
            case 1:
                if (fullStat.themeMode == 2) {
                    QueryHelper.applyDrawable(fullStat, 2131230850, fullStat.tabButton2);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton4);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton3);
                } else {
                    QueryHelper.applyDrawable(fullStat, 2131230854, fullStat.tabButton2);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton4);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton3);
                }
                fullStat.filterValue1 = 2;
                fullStat.loadStats();
                break;
            // Same steps for tabButton3, with filterValue1 set to 3.
            case 2:
                if (fullStat.themeMode == 2) {
                    QueryHelper.applyDrawable(fullStat, 2131230850, fullStat.tabButton3);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton2);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton4);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton1);
                } else {
                    QueryHelper.applyDrawable(fullStat, 2131230854, fullStat.tabButton3);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton2);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton4);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton1);
                }
                fullStat.filterValue1 = 3;
                fullStat.loadStats();
                break;
            // Same steps for tabButton4, with filterValue1 set to 4.
            case 3:
                if (fullStat.themeMode == 2) {
                    QueryHelper.applyDrawable(fullStat, 2131230850, fullStat.tabButton4);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton2);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.tabButton3);
                } else {
                    QueryHelper.applyDrawable(fullStat, 2131230854, fullStat.tabButton4);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton2);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.tabButton3);
                }
                fullStat.filterValue1 = 4;
                fullStat.loadStats();
                break;
            // Menu group: index 4 selects menuButton1 and sets filterValue2 to 1, leaving the tab
            // buttons and filterValue1 untouched.
            case 4:
                if (fullStat.themeMode == 2) {
                    QueryHelper.applyDrawable(fullStat, 2131230850, fullStat.menuButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.menuButton2);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.menuButton3);
                } else {
                    QueryHelper.applyDrawable(fullStat, 2131230854, fullStat.menuButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.menuButton3);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.menuButton2);
                }
                fullStat.filterValue2 = 1;
                fullStat.loadStats();
                break;
            // Index 5 selects menuButton2 and sets filterValue2 to 2.
            case 5:
                if (fullStat.themeMode == 2) {
                    QueryHelper.applyDrawable(fullStat, 2131230850, fullStat.menuButton2);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.menuButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.menuButton3);
                } else {
                    QueryHelper.applyDrawable(fullStat, 2131230854, fullStat.menuButton2);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.menuButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.menuButton3);
                }
                fullStat.filterValue2 = 2;
                fullStat.loadStats();
                break;
            // Any index other than 0 to 5, such as 6 or a negative value, selects menuButton3 and
            // sets filterValue2 to 3.
            default:
                if (fullStat.themeMode == 2) {
                    QueryHelper.applyDrawable(fullStat, 2131230850, fullStat.menuButton3);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.menuButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230847, fullStat.menuButton2);
                } else {
                    QueryHelper.applyDrawable(fullStat, 2131230854, fullStat.menuButton3);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.menuButton1);
                    QueryHelper.applyDrawable(fullStat, 2131230851, fullStat.menuButton2);
                }
                fullStat.filterValue2 = 3;
                fullStat.loadStats();
                break;
        }
    }
}
