/*
 * Renders one survey question's recorded answer as a read-only list. The question type code sets
 * both the row count and the view type, so every row in one adapter uses the same holder. Rating,
 * NPS and emoji questions get a single row that hosts a nested grid adapter. Text questions get
 * one disabled text field. Choice and agree/disagree questions get one row per option, with a tick
 * on the chosen one. Each holder scans the answer list for entries shaped "<questionId>_<value>"
 * whose prefix equals questionID, and uses the part after the first underscore.
 */
package com.ixvator.hrms.adapters.surveys

import android.content.Context
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvator.base.databinding.ItemLoadingBinding
import com.ixvator.base.databinding.RowTextAreaBinding
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.pojo.request.FormFieldItem
import com.ixvator.base.utils.BaseViewHolder
import com.ixvator.base.utils.CommonUtils
import com.ixvator.base.utils.DynamicViewHolder
import com.ixvator.base.utils.SpacesItemDecoration
import com.ixvator.hrms.R
import com.ixvator.hrms.databinding.RowRateBinding
import com.ixvator.hrms.databinding.RowSurveyResultItemBinding

/**
 * options entries are shaped "<optionId>_<label>". pos is used only to ask getItemViewType for the
 * type in onBindViewHolder.
 */
class SurveySelfResultAdapter(
    private val context: Context,
    val options: List<String>?,
    val questionType: Int,
    val pos: Int,
    val answer: List<String>?,
    val questionID: Int?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Question type codes, also used as view types. onBindViewHolder matches the same numbers as
     * literals, so a change here must be mirrored there.
     */
    private val MCQ = 1
    private val RADIO = 3
    private val TEXTAREA = 18
    private val RATE_1to5 = 19
    private val EMOJIS = 20
    private val AGREE = 21
    private val NPS = 22
    private val RATE_1to10 = 23


    /**
     * MCQ, RADIO, AGREE and unknown types (-1) all fall through to RowViewHolder. RATE_1to5 and
     * RATE_1to10 share RateViewHolder, which reads questionType itself to choose 5 or 10 cells.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == RATE_1to10) {
            val binding: RowRateBinding = RowRateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RateViewHolder(binding)
        } else if (viewType == EMOJIS) {
            val binding: RowRateBinding = RowRateBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return EmojisHolder(binding)
        } else if (viewType == NPS) {
            val binding: RowRateBinding = RowRateBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return NPSHolder(binding)
        } else if (viewType == RATE_1to5) {
            val binding: RowRateBinding = RowRateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RateViewHolder(binding)
        } else if (viewType == TEXTAREA) {
            val binding: RowTextAreaBinding = RowTextAreaBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return TextAreaViewHolder(binding)
        }
        val binding: RowSurveyResultItemBinding = RowSurveyResultItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return RowViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type depends only on questionType, so passing pos rather than position gives
        // the same type that onCreateViewHolder used, and the cast below matches the holder it
        // built.
        when (getItemViewType(pos)) {
            20 -> {
                (holder as SurveySelfResultAdapter.EmojisHolder).onBind(position)
            }

            22 -> {
                (holder as SurveySelfResultAdapter.NPSHolder).onBind(position)
            }

            19, 23 -> {
                (holder as SurveySelfResultAdapter.RateViewHolder).onBind(position)
            }

            18 -> {
                (holder as SurveySelfResultAdapter.TextAreaViewHolder).onBind(position)
            }

            else -> {
                (holder as SurveySelfResultAdapter.RowViewHolder).onBind(position)
            }
        }
    }

    /**
     * Choice questions need options to be non-null, or the !! throws. AGREE shows five fixed rows,
     * and every other type, unknown ones included, shows one row.
     */
    override fun getItemCount(): Int {
        return when (questionType) {
            MCQ -> options!!.size
            RADIO -> options!!.size
            AGREE -> 5
            else -> 1
        }
    }


    override fun getItemViewType(position: Int): Int {
        return when (questionType) {
            MCQ -> MCQ
            RADIO -> RADIO
            TEXTAREA -> TEXTAREA
            RATE_1to5 -> RATE_1to5
            RATE_1to10 -> RATE_1to10
            EMOJIS -> EMOJIS
            AGREE -> AGREE
            NPS -> NPS
            else -> -1
        }

    }

    inner class RateViewHolder(val binding: RowRateBinding) : DynamicViewHolder(binding.root) {

        /**
         * Holds the split parts of the matching answer, e.g. ["7","4"]. It is not reset, so on a
         * later bind with no match it keeps the earlier value.
         */
        var checkedPosition: List<String>? = null

        override fun onBind(position: Int) {
            super.onBind(position)
            // Answers are stored as "<questionId>_<value>"
            if (answer != null) {
                // The loop does not break, so if several answers share the question ID, the last
                // one wins. A matching answer without an underscore makes get(1) below throw, and
                // a non-numeric value makes toInt throw. If questionID is null, it is compared as
                // the text "null".
                for (ans in answer) {
                    if (ans.substringBefore("_") == questionID.toString()) {
                        val posAndAns = ans.split("_")
                        checkedPosition = posAndAns
                    }
                }
            }
            // Five columns, so a 1-10 scale wraps onto two rows.
            binding.rvRatings.layoutManager = GridLayoutManager(context, 5)
            // The stored value is 1-based and becomes a zero-based index, so answer "7_4" passes
            // 3, and no match passes null. The listener is empty, so anything the inner adapter
            // reports through it is ignored.
            binding.rvRatings.adapter = SurveyRateAdapter(
                binding.root.context,
                if (questionType == RATE_1to5) 5 else 10,
                object : OnItemClick {
                    override fun onClick(view: View?, pos: Int, extraData: Any?) {
                    }
                },
                checkedPosition?.get(1)?.toInt()?.minus(1),
                true
            )
        }


        override fun clear() {

        }


    }

    inner class NPSHolder(val binding: RowRateBinding) : BaseViewHolder(binding.root) {

        var checkedPostion: List<String>? = null


        override fun onBind(position: Int) {
            super.onBind(position)

            if (answer != null) {
                for (ans in answer) {
                    if (ans.substringBefore("_") == questionID.toString()) {
                        val posAndAns = ans.split("_")
                        checkedPostion = posAndAns
                    }
                }
            }
            binding.rvRatings.layoutManager = GridLayoutManager(context, 5)

            // Unlike the rating holder, the NPS value is passed as stored, without subtracting
            // one: "7_8" passes 8.
            binding.rvRatings.adapter = SurveyNPSAdapter(binding.root.context,
                object : OnItemClick {
                    override fun onClick(view: View?, pos: Int, extraData: Any?) {
                    }
                },
                checkedPostion?.get(1)?.toInt(),
                true
            )

            // Existing decorations are removed first because onBind can run again on a recycled
            // holder, and each addItemDecoration call would otherwise stack more spacing.
            CommonUtils.removeItemDecorations(binding.rvRatings)
            binding.rvRatings.addItemDecoration(
                SpacesItemDecoration(
                    10, 0, 10, 20, SpacesItemDecoration.Companion.OrientationType.TOP
                )
            )

        }

        override fun clear() {

        }

    }


    inner class EmojisHolder(val binding: RowRateBinding) : BaseViewHolder(binding.root) {

        var checkedPos: List<String>? = null

        override fun onBind(position: Int) {
            super.onBind(position)
            binding.rvRatings.layoutManager = GridLayoutManager(context, 5)
            if (answer != null) {
                for (ans in answer) {
                    if (ans.substringBefore("_") == questionID.toString()) {
                        val posAndAns = ans.split("_")
                        checkedPos = posAndAns
                    }
                }
            }
            // The emoji value is passed as stored, without the minus one that RateViewHolder
            // applies.
            binding.rvRatings.adapter = SurveyEmojisAdapter(binding.root.context,
                object : OnItemClick {
                    override fun onClick(view: View?, pos: Int, extraData: Any?) {


                    }
                },
                checkedPos?.get(1)?.toInt(),
                true
            )
        }

        override fun clear() {

        }

    }


    inner class RowViewHolder(val binding: RowSurveyResultItemBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // An option "12_Yes" gives ID 12 and label Yes. A label containing an underscore is
            // cut at it, so "3_Part_time" shows "Part".
            val opt = options?.get(position)?.split("_")
            if (questionType == MCQ || questionType == RADIO) {
                binding.tvOption.text =
                    (if (opt != null) opt[1] else context.getString(R.string.n_a)).toString()
                if (answer != null) {
                    for (ans in answer) {
                        if (ans.substringBefore("_") == questionID.toString()) {
                            val posAndAns = ans.split("_")
                            // The tick goes on the option whose ID equals the answer value, so
                            // answer "5_12" with option "12_Yes" ticks Yes. Both sides must parse
                            // as integers, or toInt throws.
                            if (opt != null && opt[0].toInt() == posAndAns[1].toInt()) {
                                CommonUtils.addRightDrawable(
                                    binding.tvOption,
                                    R.drawable.ic_blue_tick
                                )
                            }
                        }
                    }
                }
            }

            if (questionType == EMOJIS) {
                binding.ivEmoji.visibility = View.VISIBLE
                if (position == 0) {
                    binding.tvOption.text = context.getString(R.string.awful)
                } else if (position == 1) {
                    binding.tvOption.text = context.getString(R.string.bad)
                } else if (position == 2) {
                    binding.tvOption.text = context.getString(R.string.neutral)
                } else if (position == 3) {
                    binding.tvOption.text = context.getString(R.string.good)
                } else if (position == 4) {
                    binding.tvOption.text = context.getString(R.string.great)
                }
            }

            if (questionType == RATE_1to5) {
                binding.ivEmoji.visibility = View.GONE
                binding.tvOption.text = SpannedString((position + 1).toString())
            } else if (questionType == AGREE) {
                binding.ivEmoji.visibility = View.GONE
                // Agree rows have fixed labels by position, 0 to 4, from strongly disagree to
                // strongly agree.
                if (position == 0) {
                    binding.tvOption.text = context.getString(R.string.strongly_disagree)
                } else if (position == 1) {
                    binding.tvOption.text = context.getString(R.string.disagree)
                } else if (position == 2) {
                    binding.tvOption.text = context.getString(R.string.neutral)
                } else if (position == 3) {
                    binding.tvOption.text = context.getString(R.string.agree)
                } else if (position == 4) {
                    binding.tvOption.text = context.getString(R.string.strongly_agree)
                }
                if (answer != null) {
                    for (ans in answer) {
                        if (ans.substringBefore("_") == questionID.toString()) {
                            val posAndAns = ans.split("_")
                            // The stored value is compared to the zero-based position directly, so
                            // "5_2" ticks Neutral. RateViewHolder, by contrast, subtracts one.
                            if (posAndAns[1].toInt() == position) {
                                CommonUtils.addRightDrawable(
                                    binding.tvOption,
                                    R.drawable.ic_blue_tick
                                )
                            }
                        }
                    }
                }
            } else if (questionType == NPS) {
                binding.ivEmoji.visibility = View.GONE
                binding.tvOption.text = SpannedString((position + 1).toString())
            } else if (questionType == RATE_1to10) {
                binding.ivEmoji.visibility = View.GONE
                binding.tvOption.text = SpannedString((position + 1).toString())
            }
        }

        override fun clear() {

        }
    }

    inner class ProgressHolder(val binding: ItemLoadingBinding) :
        BaseViewHolder(binding.root) {
        override fun clear() {

        }
    }

    inner class TextAreaViewHolder(val binding: RowTextAreaBinding) :
        DynamicViewHolder(binding.root) {
        override fun onBind(position: Int) {
            super.onBind(position)
            // A fresh FormFieldItem is built on each bind, so no text from an earlier bind carries
            // over when no answer matches.
            var item = FormFieldItem()
            if (answer != null) {
                for (ans in answer) {
                    if (ans.substringBefore("_") == questionID.toString()) {
                        val posAndAns = ans.split("_")
                        // Only the piece between the first and second underscore is kept, so
                        // "9_good_work" shows "good".
                        item.textField = posAndAns[1]
                    }
                }
            }
            // The field is disabled so the answer is shown but cannot be edited.
            binding.tiRow.isClickable = false
            binding.tiRow.isEnabled = false
            binding.data = item
            // executePendingBindings applies the new data immediately instead of on the next
            // frame, so the row is measured with the current text.
            binding.executePendingBindings()
        }

        override fun clear() {

        }

    }
}
