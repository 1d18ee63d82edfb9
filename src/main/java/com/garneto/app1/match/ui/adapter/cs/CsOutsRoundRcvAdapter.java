/*
 * Binds a fixed number of round cells in a strip, and each cell marks whether the host side (top)
 * or the away side (bottom) won that round, using an icon. getItemCount returns the count passed
 * in, not the list size, so cells past the end of the list get no round. When itemCount is 15,
 * positions map one-to-one to list entries and every fifth cell is tinted. Otherwise, position 3
 * is a separator cell with a fixed icon, later positions read the list one entry back, and the
 * cell at itemCount - 2 shows both scores. The winner comes from comparing hostId with the round's
 * winning team id, and getAchieveId picks the icon from that side's camp and the win reason.
 */
package com.garneto.app1.match.ui.adapter.cs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.support.content.res.SkinCompatResources;
import org.apache.commons.codec.binary.StringUtils;
import com.garneto.app1.match.R;
import com.garneto.app1.match.model.cs.CsOutsRound;

import java.util.List;

public class CsOutsRoundRcvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Number of cells to show, independent of dataList.size(). The value 15 selects the plain
     * layout in onBindViewHolder.
     */
    private final int itemCount;
    private final List<CsOutsRound> dataList;
    private final String hostId;
    private final String hostScore;
    private final String awayScore;

    public CsOutsRoundRcvAdapter(Context context, List<CsOutsRound> dataList, int itemCount, String hostId, String hostScore, String awayScore) {
        this.context = context;
        this.itemCount = itemCount;
        this.dataList = dataList;
        this.hostId = hostId;

        this.hostScore = hostScore;
        this.awayScore = awayScore;
    }

    /**
     * Maps win reasons 1–4 and camps 1 or 2 to a drawable. Any other reason or camp leaves 0,
     * which callers treat as "keep the current image". Example: camp 2 with reason 3 returns k_so.
     */
    private int getAchieveId(int camp, int winReason) {
        int achieveId = 0;
        switch (winReason) {
            case 1:
                if (camp == 1) {
                    achieveId = R.drawable.k_st;
                } else if (camp == 2) {
                    achieveId = R.drawable.k_s2;
                }
                break;
            case 2:
                if (camp == 1) {
                    achieveId = R.drawable.k_sf;
                } else if (camp == 2) {
                    achieveId = R.drawable.k_sq;
                }
                break;
            case 3:
                if (camp == 1) {
                    achieveId = R.drawable.k_bs;
                } else if (camp == 2) {
                    achieveId = R.drawable.k_so;
                }
                break;
            case 4:
                if (camp == 1) {
                    achieveId = R.drawable.k_s6;
                } else if (camp == 2) {
                    achieveId = R.drawable.k_s4;
                }
                break;
            default:
                break;
        }
        return achieveId;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) {
            return;
        }

        // In the 15-cell layout the label is position + 1. Position 4 shows "5" and gets the
        // tinted background, because 5 % 5 == 0.
        if (itemCount == 15) {
            ((ItemHolder) holder).tvRoundNum.setText(String.valueOf(position + 1));
            if ((position + 1) % 5 == 0) {
                ((ItemHolder) holder).llRoot.setBackgroundColor(SkinCompatResources.getColor(((ItemHolder) holder).itemView.getContext(), R.color.skin_66EDF3FC_0AFFFFFF));
            } else {
                ((ItemHolder) holder).llRoot.setBackgroundColor(SkinCompatResources.getColor(((ItemHolder) holder).itemView.getContext(), R.color.skin_white_transparent));
            }

        } else {
            // Positions 0–2 show 1–3, position 3 gets no number, and positions past 3 show the
            // position itself, so numbering resumes at 4 after the separator. The score cell is
            // tested before the general case. For example, with itemCount 10, position 8 shows the
            // label and the scores, and position 9 shows "9".
            if (position < 3) {
                ((ItemHolder) holder).tvRoundNum.setText(String.valueOf(position + 1));
            } else if (position == itemCount - 2) {
                ((ItemHolder) holder).tvRoundNum.setText("比分");
                ((ItemHolder) holder).tvTopScore.setText(hostScore);
                ((ItemHolder) holder).tvBottomScore.setText(awayScore);

            } else if (position > 3) {
                ((ItemHolder) holder).tvRoundNum.setText(String.valueOf(position));
            }

            // Position 3 is the separator, with a fixed background, a fixed top icon and hidden
            // center views. The else branch restores background and center views, because a
            // recycled holder may still carry the separator state.
            if (position == 3) {
                ((ItemHolder) holder).llRoot.setBackgroundColor(0xfff8fafd);
                ((ItemHolder) holder).ivTopAchieve.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).ivBottomAchieve.setVisibility(View.INVISIBLE);

                ((ItemHolder) holder).ivTopAchieve.setImageResource(R.drawable.e_2z);

                ((ItemHolder) holder).centerView1.setVisibility(View.INVISIBLE);
                ((ItemHolder) holder).centerView2.setVisibility(View.INVISIBLE);
            } else {
                ((ItemHolder) holder).llRoot.setBackgroundColor(0xffffffff);
                ((ItemHolder) holder).centerView1.setVisibility(View.VISIBLE);
                ((ItemHolder) holder).centerView2.setVisibility(View.VISIBLE);
            }
        }

        // The lookup mirrors the numbering. Position 3 never gets a round, and positions past 3
        // read index position - 1. The size checks leave round null for cells beyond the list.
        CsOutsRound round = null;
        if (itemCount == 15) {
            if (position < dataList.size()) {
                round = dataList.get(position);
            }
        } else {
            if (position < 3) {
                if (position < dataList.size()) {
                    round = dataList.get(position);
                }
            } else if (position > 3) {
                if (position - 1 < dataList.size()) {
                    round = dataList.get(position - 1);
                }
            }
        }
        // Cells without a round stop here, so their achievement images are not changed by the code
        // below.
        if (round == null) {
            return;
        }

        // StringUtils.equals accepts nulls. A round whose winning id differs from hostId,
        // including a null id when hostId is set, is drawn as an away win in the bottom image.
        if (StringUtils.equals(hostId, round.getWinTeamId())) {
            ((ItemHolder) holder).ivTopAchieve.setVisibility(View.VISIBLE);
            ((ItemHolder) holder).ivBottomAchieve.setVisibility(View.INVISIBLE);

            int achieveId = getAchieveId(round.getHostCamp(), round.getWinReason());
            // A result of 0 means no icon matched, and the image view keeps its previous drawable.
            if (achieveId > 0) {
                ((ItemHolder) holder).ivTopAchieve.setImageResource(achieveId);
            }

        } else {
            ((ItemHolder) holder).ivTopAchieve.setVisibility(View.INVISIBLE);
            ((ItemHolder) holder).ivBottomAchieve.setVisibility(View.VISIBLE);

            int achieveId = getAchieveId(round.getAwayCamp(), round.getWinReason());
            if (achieveId > 0) {
                ((ItemHolder) holder).ivBottomAchieve.setImageResource(achieveId);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout_ attributes on the layout's root are not applied by
        // inflation.
        ItemHolder holder = new ItemHolder(View.inflate(context, R.layout.u_f, null));
        return holder;
    }

    /**
     * Looks up every cell view once, so binding does no findViewById calls.
     */
    private static class ItemHolder extends RecyclerView.ViewHolder {
        private final TextView tvRoundNum;
        private final ImageView ivTopAchieve;
        private final ImageView ivBottomAchieve;

        private final LinearLayout llRoot;
        private final TextView tvTopScore;
        private final TextView tvBottomScore;
        private final View centerView1;
        private final View centerView2;

        public ItemHolder(@NonNull View view) {
            super(view);
            tvRoundNum = view.findViewById(R.id.tv_item_round_num);
            ivTopAchieve = view.findViewById(R.id.iv_item_top_achieve);
            ivBottomAchieve = view.findViewById(R.id.iv_item_bottom_achieve);

            llRoot = view.findViewById(R.id.ll_item_root);
            tvTopScore = view.findViewById(R.id.tv_item_top_score);
            tvBottomScore = view.findViewById(R.id.tv_item_bottom_score);
            centerView1 = view.findViewById(R.id.view_center_1);
            centerView2 = view.findViewById(R.id.view_center_2);
        }
    }
}
