package com.zentafen.mcr_s5.activity.pickup

import androidx.core.content.ContextCompat
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.AutoDetailsBinding3
import com.zentafen.mcr_s5.utils.Tools

/**
 * Each list below drives one label in highlightSelectedOption. The list names do not match the
 * label names (backImages drives frontBumperText), so go by the code when pairing a list with a
 * label.
 */
class PickupCarImageActivity : BaseActivity<AutoDetailsBinding3>() {
    /**
     * Only index 0 of each list is ever read here. The rest of a list affects nothing but whether
     * it is empty.
     */
    private val firstCategoryValues: MutableList<String> = ArrayList()

    private val backImages: MutableList<String> = ArrayList()

    private val leftImages: MutableList<String> = ArrayList()

    private val fourthCategoryValues: MutableList<String> = ArrayList()
    private val fifthCategoryValues: MutableList<String> = ArrayList()

    private val bottomImages: MutableList<String> = ArrayList()

    private val interiorImages: MutableList<String> = ArrayList()

    private val dashboardImages: MutableList<String> = ArrayList()

    private val damageImages: MutableList<String> = ArrayList()

    private val accessoryImages: MutableList<String> = ArrayList()

    private val eleventhCategoryValues: MutableList<String> = ArrayList()

    private val leftHcPhotos: MutableList<String> = ArrayList()

    private val rightHcPhotos: MutableList<String> = ArrayList()

    private val afterHbxgPhotos: MutableList<String> = ArrayList()

    private val cdPhotos: MutableList<String> = ArrayList()

    private val checkList: MutableList<String> = ArrayList()

    private val afterBxgPhotos: MutableList<String> = ArrayList()

    // Styles each car-part label: greyed out when its category list is empty,
    // highlighted when the list's first entry equals selectedText, plain otherwise.
    private fun highlightSelectedOption(selectedText: String) {
        // The emptiness check must stay first: indexing [0] on an empty list would throw
        // IndexOutOfBoundsException.
        if (firstCategoryValues.isEmpty()) {
            // The background is set before the padding because a background drawable can carry its
            // own padding and replace the view's padding. Re-applying padding afterwards keeps all
            // labels at 10 dp on every side.
            binding?.leftMirrorText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.leftMirrorText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            // Passing null as the theme resolves the colour without theme attributes. This
            // getColor overload needs API 23 or later.
            binding?.leftMirrorText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            // The comparison is Kotlin structural equality, so case and whitespace must match
            // exactly. If the same string heads several lists, every one of those labels is
            // highlighted at once.
            if (selectedText == firstCategoryValues[0]) {
                // The selected state is the edit_prompt_disable background with colorS5D5D text.
                // Any new label should repeat this trio so it looks the same as the others.
                binding?.leftMirrorText?.setBackgroundResource(R.drawable.edit_prompt_disable)
                binding?.leftMirrorText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftMirrorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                // The unselected state differs from the empty state only in text colour:
                // colorS5000 here, colorS6065Light when the list is empty.
                binding?.leftMirrorText?.setBackgroundResource(R.drawable.edit_prompt)
                binding?.leftMirrorText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftMirrorText?.setTextColor(resources.getColor(R.color.colorS5000, null))
            }
        }

        // frontBumperText follows backImages.
        if (backImages.isEmpty()) {
            binding?.frontBumperText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.frontBumperText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.frontBumperText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == backImages[0]) {
                // ContextCompat.getDrawable and setBackgroundResource give the same drawable here.
                // The choice of call does not change the styling.
                binding?.frontBumperText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.frontBumperText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.frontBumperText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.frontBumperText?.setBackground(
                    ContextCompat.getDrawable(context2!!, R.drawable.edit_prompt)
                )
                binding?.frontBumperText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.frontBumperText?.setTextColor(resources.getColor(R.color.colorS5000, null))
            }
        }

        // engineHoodText follows leftImages.
        if (leftImages.isEmpty()) {
            binding?.engineHoodText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.engineHoodText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.engineHoodText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == leftImages[0]) {
                binding?.engineHoodText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.engineHoodText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.engineHoodText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.engineHoodText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.engineHoodText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.engineHoodText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // rightMirrorText follows fourthCategoryValues.
        if (fourthCategoryValues.isEmpty()) {
            binding?.rightMirrorText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightMirrorText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.rightMirrorText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == fourthCategoryValues[0]) {
                binding?.rightMirrorText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightMirrorText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightMirrorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightMirrorText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightMirrorText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightMirrorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // leftFrontSideText follows fifthCategoryValues.
        if (fifthCategoryValues.isEmpty()) {
            binding?.leftFrontSideText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.leftFrontSideText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.leftFrontSideText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == fifthCategoryValues[0]) {
                binding?.leftFrontSideText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.leftFrontSideText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftFrontSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.leftFrontSideText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.leftFrontSideText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftFrontSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // rightFrontSideText follows bottomImages.
        if (bottomImages.isEmpty()) {
            binding?.rightFrontSideText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightFrontSideText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.rightFrontSideText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == bottomImages[0]) {
                binding?.rightFrontSideText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightFrontSideText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightFrontSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightFrontSideText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightFrontSideText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightFrontSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // leftFrontWheelText follows interiorImages.
        if (interiorImages.isEmpty()) {
            binding?.leftFrontWheelText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.leftFrontWheelText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.leftFrontWheelText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == interiorImages[0]) {
                binding?.leftFrontWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.leftFrontWheelText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftFrontWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.leftFrontWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.leftFrontWheelText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftFrontWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // rightFrontWheelText follows dashboardImages. So does rightRearWheelText further down, so
        // those two labels always end up with the same style.
        if (dashboardImages.isEmpty()) {
            binding?.rightFrontWheelText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightFrontWheelText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.rightFrontWheelText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == dashboardImages[0]) {
                binding?.rightFrontWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightFrontWheelText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightFrontWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightFrontWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightFrontWheelText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightFrontWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // leftDoorText follows damageImages.
        if (damageImages.isEmpty()) {
            binding?.leftDoorText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.leftDoorText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.leftDoorText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == damageImages[0]) {
                binding?.leftDoorText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.leftDoorText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftDoorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.leftDoorText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.leftDoorText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftDoorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // rightDoorText follows accessoryImages.
        if (accessoryImages.isEmpty()) {
            binding?.rightDoorText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightDoorText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.rightDoorText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == accessoryImages[0]) {
                binding?.rightDoorText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightDoorText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightDoorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightDoorText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightDoorText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightDoorText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // leftRearWheelText follows eleventhCategoryValues.
        if (eleventhCategoryValues.isEmpty()) {
            binding?.leftRearWheelText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.leftRearWheelText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.leftRearWheelText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == eleventhCategoryValues[0]) {
                binding?.leftRearWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.leftRearWheelText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftRearWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.leftRearWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.leftRearWheelText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftRearWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // This block reads dashboardImages, the same list as the rightFrontWheelText block.
        // Changing which list either label reads will separate their styles.
        if (dashboardImages.isEmpty()) {
            binding?.rightRearWheelText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightRearWheelText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.rightRearWheelText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == dashboardImages[0]) {
                binding?.rightRearWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightRearWheelText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightRearWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightRearWheelText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightRearWheelText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightRearWheelText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // leftRearSideText follows leftHcPhotos.
        if (leftHcPhotos.isEmpty()) {
            binding?.leftRearSideText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.leftRearSideText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.leftRearSideText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == leftHcPhotos[0]) {
                binding?.leftRearSideText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.leftRearSideText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftRearSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.leftRearSideText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.leftRearSideText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.leftRearSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // rightRearSideText follows rightHcPhotos.
        if (rightHcPhotos.isEmpty()) {
            binding?.rightRearSideText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rightRearSideText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.rightRearSideText?.setTextColor(
                resources.getColor(R.color.colorS6065Light, null)
            )
        } else {
            if (selectedText == rightHcPhotos[0]) {
                binding?.rightRearSideText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rightRearSideText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightRearSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.rightRearSideText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rightRearSideText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.rightRearSideText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // trunkLidText follows afterHbxgPhotos.
        if (afterHbxgPhotos.isEmpty()) {
            binding?.trunkLidText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.trunkLidText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.trunkLidText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == afterHbxgPhotos[0]) {
                binding?.trunkLidText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.trunkLidText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.trunkLidText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5D5D,
                        null
                    )
                )
            } else {
                binding?.trunkLidText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.trunkLidText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.trunkLidText?.setTextColor(
                    resources.getColor(
                        R.color.colorS5000,
                        null
                    )
                )
            }
        }

        // roofText follows cdPhotos.
        if (cdPhotos.isEmpty()) {
            binding?.roofText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.roofText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.roofText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == cdPhotos[0]) {
                binding?.roofText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.roofText?.setPadding(
                    Tools.dpTopx(
                        context2!!,
                        10f
                    ), Tools.dpTopx(context2!!, 10f), Tools.dpTopx(context2!!, 10f), Tools
                        .dpTopx(context2!!, 10f)
                )
                binding?.roofText?.setTextColor(resources.getColor(R.color.colorS5D5D, null))
            } else {
                binding?.roofText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.roofText?.setPadding(
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f),
                    Tools.dpTopx(context2!!, 10f)
                )
                binding?.roofText?.setTextColor(resources.getColor(R.color.colorS5000, null))
            }
        }

        // chassisText follows checkList.
        if (checkList.isEmpty()) {
            binding?.chassisText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.chassisText?.setPadding(
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f),
                Tools.dpTopx(context2!!, 10f)
            )
            binding?.chassisText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == checkList[0]) {
                binding?.chassisText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.chassisText?.setPadding(
                    Tools.dpTopx(context2!!, 10f), Tools.dpTopx(
                        context2!!,
                        10f
                    ), Tools.dpTopx(context2!!, 10f), Tools.dpTopx(context2!!, 10f)
                )
                binding?.chassisText?.setTextColor(resources.getColor(R.color.colorS5D5D, null))
            } else {
                binding?.chassisText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.chassisText?.setPadding(
                    Tools.dpTopx(context2!!, 10f), Tools.dpTopx(
                        context2!!,
                        10f
                    ), Tools.dpTopx(context2!!, 10f), Tools.dpTopx(context2!!, 10f)
                )
                binding?.chassisText?.setTextColor(resources.getColor(R.color.colorS5000, null))
            }
        }

        // rearBumperText follows afterBxgPhotos. It is the last label styled. Every block is
        // independent, so their order affects nothing but the order of the view updates.
        if (afterBxgPhotos.isEmpty()) {
            binding?.rearBumperText?.setBackgroundResource(R.drawable.edit_prompt)
            binding?.rearBumperText?.setPadding(
                Tools.dpTopx(context2!!, 10f), Tools.dpTopx(
                    context2!!,
                    10f
                ), Tools.dpTopx(context2!!, 10f), Tools.dpTopx(context2!!, 10f)
            )
            binding?.rearBumperText?.setTextColor(resources.getColor(R.color.colorS6065Light, null))
        } else {
            if (selectedText == afterBxgPhotos[0]) {
                binding?.rearBumperText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt_disable
                    )
                )
                binding?.rearBumperText?.setPadding(
                    Tools.dpTopx(context2!!, 10f), Tools.dpTopx(
                        context2!!,
                        10f
                    ), Tools.dpTopx(context2!!, 10f), Tools.dpTopx(context2!!, 10f)
                )
                binding?.rearBumperText?.setTextColor(resources.getColor(R.color.colorS5D5D, null))
            } else {
                binding?.rearBumperText?.setBackground(
                    ContextCompat.getDrawable(
                        context2!!,
                        R.drawable.edit_prompt
                    )
                )
                binding?.rearBumperText?.setPadding(
                    Tools.dpTopx(context2!!, 10f), Tools.dpTopx(
                        context2!!,
                        10f
                    ), Tools.dpTopx(context2!!, 10f), Tools.dpTopx(context2!!, 10f)
                )
                binding?.rearBumperText?.setTextColor(resources.getColor(R.color.colorS5000, null))
            }
        }
    }
}
