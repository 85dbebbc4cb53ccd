// Stand-in for Fragmentation (me.yokeyword.fragmentation): fragment start/pop on the
// FragmentManager back stack, with visible/invisible and lazy-init callbacks.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.List;

public class SupportHelper {
    @SuppressWarnings("unchecked")
    public static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        T found = (T) fm.findFragmentByTag(fragmentClass.getName());
        if (found != null) return found;
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (fragmentClass.isInstance(list.get(i))) return (T) list.get(i);
        }
        return null;
    }

    /** The topmost visible fragment in fm that is an ISupportFragment, or null. */
    public static ISupportFragment getTopFragment(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) return (ISupportFragment) f;
        }
        return null;
    }
}
