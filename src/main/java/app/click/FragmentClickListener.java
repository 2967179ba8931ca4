/*
 * Routes clicks from eight screens through one listener. Each constructor stores its screen or
 * dialog in target and fixes kind, and onClick switches on kind to cast target back and act on it.
 * Kinds 2, 3, 4 and 6 share one pattern: if the screen's flag is clear and the host activity's
 * result interstitial has a cached ad, the ad is shown with a follow-up action and the flag
 * records whether it showed; with no cached ad the screen is left at once. The other kinds dismiss
 * a dialog, navigate up, reset the default route, or toggle every big-file selection.
 */
package app.click;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import ads.fast.AdController;
import app.binding.TabSettingsBinding;
import app.bigfile.ScanRefreshAction;
import app.clean.PopBackStackAction;
import app.ui.appmanager.NavigateHomeAction;
import battery.BatteryAdCallback;
import com.booster.fast.cleaner.tool.R;
import com.ralrobex.all.RootActivity2;
import com.ralrobex.all.page.WebFragment;
import com.ralrobex.all.page.appm.AppManagerFragment;
import com.ralrobex.all.page.clean.FastCleanFragment;
import com.ralrobex.all.page.cl.batt.BatteryFragment;
import com.ralrobex.all.page.cl.bigfile.BigFileFragment;
import com.ralrobex.all.page.cl.bigfile.ScanBigFileFragment;
import com.ralrobex.all.page.connection.VSelectPage;

import model.FileEntry;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Holds the screen or dialog given to the constructor; onClick casts it by kind without a type
     * check, so its runtime type must match kind.
     */
    public final Object target;
    /**
     * Set once by the constructor that matches target's type, from 0 to 7, and used only to pick
     * the onClick branch.
     */
    public final int kind;

    public FragmentClickListener(ConfirmDialog target) {
        this.kind = 0;
        this.target = target;
    }

    public FragmentClickListener(WebFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public FragmentClickListener(AppManagerFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public FragmentClickListener(FastCleanFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public FragmentClickListener(BatteryFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public FragmentClickListener(BigFileFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public FragmentClickListener(ScanBigFileFragment target) {
        this.kind = 6;
        this.target = target;
    }

    /**
     * Kind 7 is handled by the default branch of onClick.
     */
    public FragmentClickListener(VSelectPage target) {
        this.kind = 7;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        // Each case casts target to the type its constructor accepted, and the null check throws
        // before any member is used.
        switch (kind) {
            case 0: {
                ConfirmDialog this$0 = (ConfirmDialog) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                break;
            }
            case 1: {
                WebFragment this$02 = (WebFragment) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Pops one destination from the navigation graph hosting the web screen.
                NavHostFragment.findNavController(this$02).navigateUp();
                break;
            }
            case 2: {
                AppManagerFragment this$03 = (AppManagerFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                // pendingRefresh becomes true once an ad has shown, so any later click skips both
                // the ad and the back-stack pop and does nothing.
                if (!this$03.pendingRefresh) {
                    RootActivity2 activity = this$03.getRootActivity();
                    boolean z = false;
                    AdController adController7;
                    // True only when the root activity, its result interstitial controller and a
                    // cached ad all exist; any null gives false and the plain navigation below
                    // runs.
                    if ((activity == null || (adController7 = activity.resultInterstitialAd) == null || !adController7.hasCachedInterstitial()) ? false : true) {
                        RootActivity2 activity2 = this$03.getRootActivity();
                        AdController adController6;
                        if (activity2 != null && (adController6 = activity2.resultInterstitialAd) != null) {
                            // NavigateHomeAction is the follow-up run after the ad, and the return
                            // value says whether the ad actually showed.
                            z = adController6.showInterstitial((AppCompatActivity) this$03.requireActivity(), new NavigateHomeAction(this$03));
                        }
                        // Example: ad cached and shown gives true and blocks later clicks; if
                        // showInterstitial returns false, or the activity is null on this second
                        // lookup, the flag stays false and this click ends without navigating.
                        this$03.pendingRefresh = z;
                        break;
                    }
                }
                if (!this$03.pendingRefresh) {
                    // Pops back to the home destination while keeping home itself on the stack,
                    // since inclusive is false.
                    NavHostFragment.findNavController(this$03).popBackStack(R.id.navigation_home, false);
                    break;
                }
                break;
            }
            case 3: {
                FastCleanFragment this$04 = (FastCleanFragment) this.target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Same guard as the app manager branch, with scanStarted as the shown flag and
                // PopBackStackAction as the follow-up.
                if (!this$04.scanStarted) {
                    RootActivity2 activity3 = this$04.getRootActivity();
                    boolean z2 = false;
                    AdController adController5;
                    if ((activity3 == null || (adController5 = activity3.resultInterstitialAd) == null || !adController5.hasCachedInterstitial()) ? false : true) {
                        RootActivity2 activity4 = this$04.getRootActivity();
                        AdController adController4;
                        if (activity4 != null && (adController4 = activity4.resultInterstitialAd) != null) {
                            z2 = adController4.showInterstitial((AppCompatActivity) this$04.requireActivity(), new PopBackStackAction(this$04));
                        }
                        this$04.scanStarted = z2;
                        break;
                    }
                }
                if (!this$04.scanStarted) {
                    // Reached only when scanStarted is false and no usable cached ad exists:
                    // navigate up right away.
                    NavHostFragment.findNavController(this$04).navigateUp();
                    break;
                }
                break;
            }
            case 4: {
                BatteryFragment this$05 = (BatteryFragment) this.target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Same ad-then-navigate guard; navigated records that the ad showed, with
                // BatteryAdCallback as the follow-up.
                if (!this$05.navigated) {
                    RootActivity2 activity5 = this$05.getRootActivity();
                    boolean z3 = false;
                    AdController adController3;
                    if ((activity5 == null || (adController3 = activity5.resultInterstitialAd) == null || !adController3.hasCachedInterstitial()) ? false : true) {
                        RootActivity2 activity6 = this$05.getRootActivity();
                        AdController adController2;
                        if (activity6 != null && (adController2 = activity6.resultInterstitialAd) != null) {
                            z3 = adController2.showInterstitial((AppCompatActivity) this$05.requireActivity(), new BatteryAdCallback(this$05));
                        }
                        this$05.navigated = z3;
                        break;
                    }
                }
                if (!this$05.navigated) {
                    NavHostFragment.findNavController(this$05).navigateUp();
                    break;
                }
                break;
            }
            case 5: {
                BigFileFragment this$06 = (BigFileFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                // The binding and adapter are late-initialised, so a click before setup throws
                // instead of reading null.
                TabSettingsBinding tabSettingsBinding = this$06.bigFileFragmentBinding;
                if (tabSettingsBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bigFileFragmentBinding");
                    throw null;
                }
                // The checkbox works as a select-all toggle: its current state decides whether
                // every entry is cleared or set, and the box is then flipped. Example: box checked
                // with three entries gives three unchecked entries and an unchecked box.
                if (tabSettingsBinding.enableCheckBox.isChecked()) {
                    BigFileFragment.FileAdapter fileAdapter = this$06.adapter;
                    if (fileAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Iterable list = fileAdapter.items;
                    // A null item list skips the loop but the list is still refreshed and the box
                    // still flipped.
                    if (list != null) {
                        for (Object fileEntry : list) {
                            ((FileEntry) fileEntry).checked = false;
                        }
                    }
                    // The refresh goes through the fragment reached from the file adapter, whose
                    // adapter field must already be set or this throws.
                    RecyclerView.Adapter recyclerAdapter = fileAdapter.fragment.adapter;
                    if (recyclerAdapter == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // notifyDataSetChanged rebinds every row so the new checked flags appear on
                    // screen.
                    recyclerAdapter.notifyDataSetChanged();
                    TabSettingsBinding tabSettingsBinding2 = this$06.bigFileFragmentBinding;
                    if (tabSettingsBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bigFileFragmentBinding");
                        throw null;
                    }
                    tabSettingsBinding2.enableCheckBox.setChecked(false);
                    break;
                } else {
                    BigFileFragment.FileAdapter fileAdapter2 = this$06.adapter;
                    if (fileAdapter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Mirror of the branch above: every entry becomes checked and the box is set
                    // to checked.
                    Iterable list2 = fileAdapter2.items;
                    if (list2 != null) {
                        for (Object fileEntry2 : list2) {
                            ((FileEntry) fileEntry2).checked = true;
                        }
                    }
                    RecyclerView.Adapter recyclerAdapter2 = fileAdapter2.fragment.adapter;
                    if (recyclerAdapter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    recyclerAdapter2.notifyDataSetChanged();
                    TabSettingsBinding tabSettingsBinding3 = this$06.bigFileFragmentBinding;
                    if (tabSettingsBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bigFileFragmentBinding");
                        throw null;
                    }
                    tabSettingsBinding3.enableCheckBox.setChecked(true);
                    break;
                }
            }
            case 6: {
                ScanBigFileFragment this$07 = (ScanBigFileFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$07, "this$0");
                // Same ad guard as above; with no ad the fragment's own navigateToHome runs
                // instead of a navigation-controller call.
                if (!this$07.navigated) {
                    RootActivity2 activity7 = this$07.getRootActivity();
                    boolean z4 = false;
                    AdController adController;
                    if ((activity7 == null || (adController = activity7.resultInterstitialAd) == null || !adController.hasCachedInterstitial()) ? false : true) {
                        RootActivity2 activity8 = this$07.getRootActivity();
                        AdController adController2;
                        if (activity8 != null && (adController2 = activity8.resultInterstitialAd) != null) {
                            z4 = adController2.showInterstitial((AppCompatActivity) this$07.requireActivity(), new ScanRefreshAction(this$07));
                        }
                        this$07.navigated = z4;
                        break;
                    }
                }
                if (!this$07.navigated) {
                    this$07.navigateToHome();
                    break;
                }
                break;
            }
            default: {
                VSelectPage this$08 = (VSelectPage) this.target;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Posts the stored default route to its LiveData before leaving the server list,
                // so observers of the selected route fall back to the default.
                RootActivity2.defaultRouteLive.setValue(RootActivity2.defaultRoute);
                NavHostFragment.findNavController(this$08).navigateUp();
                break;
            }
        }
    }
}
