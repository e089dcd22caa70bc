/*
 * Checks that the rules pages and the recovery tab list FAQ entries from the server by type.
 * CommonProblemActivity hosts both rules fragments; find picks each one out of its fragment
 * manager, and the test waits until each list has the count expected for its type. The recovery
 * tab is got from ARouter by its path, added to a CommonProblemActivity that only hosts it, and
 * must show two questions.
 */
package com.dalvano.nest_tree.module_slipcase_recovery;

import static com.dalvano.nest_tree.module_slipcase_recovery.BookRecoveryTest.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.module_slipcase_recovery.act.CommonProblemActivity;
import com.dalvano.nest_tree.module_slipcase_recovery.fg.BookRulesFragment;
import com.dalvano.nest_tree.module_slipcase_recovery.fg.RecyclingRulesFragment;
import com.dalvano.nest_tree.module_slipcase_recovery.fg.SlipcaseRecoveryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The recovery tab and the rules pages: FAQ entries from the server, by type. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryRulesTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.login("13900000079");
    }

    /**
     * Returns the first attached fragment of the given type. It fails with an AssertionError
     * naming the type, rather than with a null later.
     */
    private static <T extends Fragment> T find(CommonProblemActivity act, Class<T> type) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    @Test
    public void rulesPagesListTheFaqOfTheirType() throws Exception {
        CommonProblemActivity act = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        RecyclingRulesFragment recycling = find(act, RecyclingRulesFragment.class);
        BookRulesFragment bookRules = find(act, BookRulesFragment.class);
        // Expects 3 recycling-rule and 2 book-rule entries; the condition calls getAdapter without
        // a null check, so both adapters must be set when the fragments are created.
        waitFor(() -> recycling.binding.recyclerFather.getAdapter().getItemCount() == 3
                && bookRules.binding.recyclerFather.getAdapter().getItemCount() == 2);

        assertEquals(3, recycling.binding.recyclerFather.getAdapter().getItemCount());
        assertEquals(2, bookRules.binding.recyclerFather.getAdapter().getItemCount());
    }

    @Test
    public void recoveryTabShowsTheFirstTwoQuestions() throws Exception {
        // navigation() returns whatever is registered under this path, and the cast fails if it is
        // not a SlipcaseRecoveryFragment.
        Object routed = ARouter.getInstance().build("/recovery/SlipcaseRecoveryFragment").navigation();
        SlipcaseRecoveryFragment tab = (SlipcaseRecoveryFragment) routed;
        CommonProblemActivity host = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist and its requests start
        // before polling.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The adapter may still be null when polling starts, so it is checked before counting.
        waitFor(() -> tab.mBaseBinding.recyclerFaqlist.getAdapter() != null
                && tab.mBaseBinding.recyclerFaqlist.getAdapter().getItemCount() == 2);

        assertEquals(2, tab.mBaseBinding.recyclerFaqlist.getAdapter().getItemCount());
    }
}
