package com.ixvator.pms.adapters.review;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ixvator.pms.fragments.reviews.CreateStructureConfigFragment;
import com.ixvator.pms.fragments.reviews.CreateStructureGeneralFragment;
import com.ixvator.pms.fragments.reviews.CreateStructureKpiFragment;

import java.util.ArrayList;

/**
 * Pager adapter with three fixed pages; each page fragment is built fresh when the pager asks for it.
 */
public class CreateStructureAdapter extends FragmentStateAdapter {

    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    public CreateStructureAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // Page order is fixed here: position 0 is General, 1 is Config and 2 is KPI, so
        // getItemCount returns 3.
        addFragment(CreateStructureGeneralFragment.newInstance());
        addFragment(CreateStructureConfigFragment.newInstance());
        addFragment(CreateStructureKpiFragment.newInstance());
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns a new instance for the position each time, in the same order as the constructor,
        // so the pager never receives the same Fragment object twice.
        switch (position) {
            case 0:
                return CreateStructureGeneralFragment.newInstance();
            case 1:
                return CreateStructureConfigFragment.newInstance();
            default:
                return CreateStructureKpiFragment.newInstance();
        }
    }

    private void addFragment(Fragment fragment) {
        this.fragmentList.add(fragment);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }

}
