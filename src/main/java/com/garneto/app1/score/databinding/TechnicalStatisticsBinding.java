/*
 * Maps a vertical layout of section titles and tables to typed fields. inflate creates the layout
 * and passes its root to bind. bind reuses the root as one field and then, in order, resolves a
 * header sub-layout, four tables and four section-title sub-layouts. The header and each title are
 * wrapped in their own binding classes, which run their own required-view checks. Any missing view
 * throws before construction, so each field of a built instance is non-null.
 */
package com.garneto.app1.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garneto.app1.common.widget.TableList;
import com.garneto.app1.score.R;

public final class TechnicalStatisticsBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout; bind casts the given view to this type and fails
   * with ClassCastException if the root is different.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout llTechRootView;

  /**
   * A nested binding for the header sub-layout, created from the header's container view during
   * bind.
   */
  @NonNull
  public final TechnicalStatisticsHeaderBinding llTechnicalStatisticsHeader;

  @NonNull
  public final TableList tableFenCha;

  @NonNull
  public final TableList tablePanLu;

  @NonNull
  public final TableList tableSingleScore;

  @NonNull
  public final TableList tableTechnical;

  /**
   * The four title fields share SectionTitleBinding, and each one wraps its own included view, so
   * changing one title does not affect the others.
   */
  @NonNull
  public final SectionTitleBinding titleFenCha;

  @NonNull
  public final SectionTitleBinding titlePanlu;

  @NonNull
  public final SectionTitleBinding titleSingleScore;

  @NonNull
  public final SectionTitleBinding titleStrength;

  /**
   * Private so construction only happens in bind, after every argument has been checked for null.
   */
  private TechnicalStatisticsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTechRootView,
      @NonNull TechnicalStatisticsHeaderBinding llTechnicalStatisticsHeader, @NonNull TableList tableFenCha,
      @NonNull TableList tablePanLu, @NonNull TableList tableSingleScore,
      @NonNull TableList tableTechnical, @NonNull SectionTitleBinding titleFenCha,
      @NonNull SectionTitleBinding titlePanlu, @NonNull SectionTitleBinding titleSingleScore,
      @NonNull SectionTitleBinding titleStrength) {
    this.rootView = rootView;
    this.llTechRootView = llTechRootView;
    this.llTechnicalStatisticsHeader = llTechnicalStatisticsHeader;
    this.tableFenCha = tableFenCha;
    this.tablePanLu = tablePanLu;
    this.tableSingleScore = tableSingleScore;
    this.tableTechnical = tableTechnical;
    this.titleFenCha = titleFenCha;
    this.titlePanlu = titlePanlu;
    this.titleSingleScore = titleSingleScore;
    this.titleStrength = titleStrength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnicalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached until the caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnicalStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens below when attachToParent is
    // true, so in that case parent must be non-null.
    View root = inflater.inflate(R.layout.k_tq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnicalStatisticsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup records its id before searching, so breaking out of this block leaves id set to
    // the first view that was not found.
    missingId: {
      // Needs no lookup because the root itself is the view. The cast happens before any id is
      // recorded, so a wrong root type fails with a cast exception rather than a missing-view
      // message.
      LinearLayout llTechRootView = (LinearLayout) rootView;

      id = R.id.ll_technical_statistics_header;
      // Only a plain View is fetched for the header; its inner views are checked by
      // TechnicalStatisticsHeaderBinding.bind right after.
      View llTechnicalStatisticsHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTechnicalStatisticsHeader == null) {
        break missingId;
      }
      // If the header sub-layout lacks one of its own views, the exception comes from this call
      // and names that inner id. The table lookups below are then never reached.
      TechnicalStatisticsHeaderBinding binding_llTechnicalStatisticsHeader =
          TechnicalStatisticsHeaderBinding.bind(llTechnicalStatisticsHeader);

      id = R.id.table_fen_cha;
      TableList tableFenCha = ViewBindings.findChildViewById(rootView, id);
      if (tableFenCha == null) {
        break missingId;
      }

      id = R.id.table_pan_lu;
      TableList tablePanLu = ViewBindings.findChildViewById(rootView, id);
      if (tablePanLu == null) {
        break missingId;
      }

      id = R.id.table_single_score;
      TableList tableSingleScore = ViewBindings.findChildViewById(rootView, id);
      if (tableSingleScore == null) {
        break missingId;
      }

      id = R.id.table_technical;
      TableList tableTechnical = ViewBindings.findChildViewById(rootView, id);
      if (tableTechnical == null) {
        break missingId;
      }

      // The four section titles each go through the same find-then-bind steps, in this order, so
      // the first missing title or inner view decides the exception.
      id = R.id.title_fen_cha;
      View titleFenCha = ViewBindings.findChildViewById(rootView, id);
      if (titleFenCha == null) {
        break missingId;
      }
      SectionTitleBinding binding_titleFenCha = SectionTitleBinding.bind(titleFenCha);

      id = R.id.title_panlu;
      View titlePanlu = ViewBindings.findChildViewById(rootView, id);
      if (titlePanlu == null) {
        break missingId;
      }
      SectionTitleBinding binding_titlePanlu = SectionTitleBinding.bind(titlePanlu);

      id = R.id.title_single_score;
      View titleSingleScore = ViewBindings.findChildViewById(rootView, id);
      if (titleSingleScore == null) {
        break missingId;
      }
      SectionTitleBinding binding_titleSingleScore = SectionTitleBinding.bind(titleSingleScore);

      id = R.id.title_strength;
      View titleStrength = ViewBindings.findChildViewById(rootView, id);
      if (titleStrength == null) {
        break missingId;
      }
      SectionTitleBinding binding_titleStrength = SectionTitleBinding.bind(titleStrength);

      // Reached only after all nine lookups and five nested binds succeed. rootView and
      // llTechRootView receive the same object.
      return new TechnicalStatisticsBinding((LinearLayout) rootView, llTechRootView,
          binding_llTechnicalStatisticsHeader, tableFenCha, tablePanLu, tableSingleScore,
          tableTechnical, binding_titleFenCha, binding_titlePanlu, binding_titleSingleScore,
          binding_titleStrength);
    }
    // Turns the failing numeric id into its package:type/entry resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
