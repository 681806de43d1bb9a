/*
 * Gives typed access to the views of the auto_details3 layout, so callers read fields instead of
 * searching the view tree. The two inflate methods build the hierarchy and pass its root to bind.
 * bind looks up each required child by resource ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. On success the private constructor
 * stores every found view, and it also looks up the remark text view itself without checking it.
 * The instance holds no state beyond these final references, and getRoot returns the LinearLayout
 * the search started from.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

import com.zentafen.mcr_s5.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding stays tied to the one hierarchy it was made from.
 */
public final class AutoDetailsBinding3 implements ViewBinding {
    public final Banner autoDetailsBanner;
    public final RelativeLayout allLayout;
    public final ImageView centerImage;
    public final TextView chassisText;
    public final TextView engineHoodText;
    public final TextView frontBumperText;
    public final TextView leftDoorText;
    public final TextView leftFrontSideText;
    public final TextView leftFrontWheelText;
    public final TextView leftMirrorText;
    public final TextView leftRearSideText;
    public final TextView leftRearWheelText;
    public final Button pickupCommitButton;
    public final TextView rearBumperText;
    public final TextView rightDoorText;
    public final TextView rightFrontSideText;
    public final TextView rightFrontWheelText;
    public final TextView rightMirrorText;
    public final TextView rightRearSideText;
    public final TextView rightRearWheelText;
    /**
     * Root of the inflated hierarchy, exposed only through getRoot; bind casts the view it was
     * given to LinearLayout, so a layout whose top element is another type fails there with a
     * ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView roofText;
    /**
     * Built inside bind by passing the view found under R.id.llTitle to TopToolbarBinding.bind, so
     * callers reach the toolbar's children through this object rather than a raw view.
     */
    public final TopToolbarBinding titleLayout;
    public final TextView trunkLidText;
    /**
     * bind never validates this field; findViewById returns null when no view with
     * R.id.remark_text exists under the root, so callers must null-check it before use.
     */
    public final TextView remarkText;

    /**
     * Parameter order differs from field declaration order and must match the single call in bind
     * position by position; most arguments are TextView, so swapping two of them still compiles
     * but silently wires a field to the wrong view.
     */
    private AutoDetailsBinding3(LinearLayout rootView, Banner autoDetailsBanner, Button pickupCommitButton, ImageView centerImage, TopToolbarBinding titleLayout, RelativeLayout allLayout, TextView chassisText, TextView engineHoodText, TextView frontBumperText, TextView leftDoorText, TextView leftFrontSideText, TextView leftFrontWheelText, TextView leftMirrorText, TextView leftRearSideText, TextView leftRearWheelText, TextView rearBumperText, TextView rightDoorText, TextView rightFrontSideText, TextView rightFrontWheelText, TextView rightMirrorText, TextView rightRearSideText, TextView rightRearWheelText, TextView roofText, TextView trunkLidText) {
        this.rootView = rootView;
        this.autoDetailsBanner = autoDetailsBanner;
        this.pickupCommitButton = pickupCommitButton;
        this.centerImage = centerImage;
        this.titleLayout = titleLayout;
        this.allLayout = allLayout;
        this.chassisText = chassisText;
        this.engineHoodText = engineHoodText;
        this.frontBumperText = frontBumperText;
        this.leftDoorText = leftDoorText;
        this.leftFrontSideText = leftFrontSideText;
        this.leftFrontWheelText = leftFrontWheelText;
        this.leftMirrorText = leftMirrorText;
        this.leftRearSideText = leftRearSideText;
        this.leftRearWheelText = leftRearWheelText;
        this.rearBumperText = rearBumperText;
        this.rightDoorText = rightDoorText;
        this.rightFrontSideText = rightFrontSideText;
        this.rightFrontWheelText = rightFrontWheelText;
        this.rightMirrorText = rightMirrorText;
        this.rightRearSideText = rightRearSideText;
        this.rightRearWheelText = rightRearWheelText;
        this.roofText = roofText;
        this.trunkLidText = trunkLidText;
        // Unlike every other field, this one is looked up here from the root rather than passed
        // in, so a missing remark view leaves null instead of raising the exception bind throws
        // for the others.
        this.remarkText = rootView.findViewById(R.id.remark_text);
    }

    /**
     * Form with no parent: the root gets no layout parameters from a container and is attached
     * nowhere, so the caller must add getRoot() to a view group itself.
     */
    public static AutoDetailsBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false, so the inflater uses parent only to create layout
     * parameters and returns the layout root; the root is then added by hand when asked. A null
     * parent with attachToParent true fails at addView with a NullPointerException.
     */
    public static AutoDetailsBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auto_details3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a required view is missing, the exception is thrown
        // while the new root is already a child of parent.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout, so callers get the concrete
     * root type without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup runs only if all earlier ones succeeded, so the search stops at the first
     * missing view and only that one is reported. The label stored in str is what the message
     * shows; for example, a layout lacking only R.id.trunk_lid_text ends with "Missing required
     * view with ID: tvTrunkLid".
     */
    public static AutoDetailsBinding3 bind(View rootView) {
        // Every failing path assigns this exactly once in its else branch, which is what lets the
        // compiler accept its use in the final throw.
        String str;
        Banner autoDetailsBanner = (Banner) rootView.findViewById(R.id.autoDetailsBanner);
        if (autoDetailsBanner != null) {
            Button pickupCommitButton = (Button) rootView.findViewById(R.id.pickup_commit_button);
            if (pickupCommitButton != null) {
                ImageView centerImage = (ImageView) rootView.findViewById(R.id.center_image);
                if (centerImage != null) {
                    // Kept as a plain View because it is handed to TopToolbarBinding.bind rather
                    // than stored as is.
                    View titleLayout = rootView.findViewById(R.id.llTitle);
                    if (titleLayout != null) {
                        // Runs before the remaining lookups, so the toolbar binding is already
                        // built even if a later required view is missing and bind then throws.
                        TopToolbarBinding binding = TopToolbarBinding.bind(titleLayout);
                        RelativeLayout allLayout = (RelativeLayout) rootView.findViewById(R.id.all_layout);
                        if (allLayout != null) {
                            TextView chassisText = (TextView) rootView.findViewById(R.id.chassis_text);
                            if (chassisText != null) {
                                TextView engineHoodText = (TextView) rootView.findViewById(R.id.engine_hood_text);
                                if (engineHoodText != null) {
                                    TextView frontBumperText = (TextView) rootView.findViewById(R.id.front_bumper_text);
                                    if (frontBumperText != null) {
                                        TextView leftDoorText = (TextView) rootView.findViewById(R.id.left_door_text);
                                        if (leftDoorText != null) {
                                            TextView leftFrontSideText = (TextView) rootView.findViewById(R.id.left_front_side_text);
                                            if (leftFrontSideText != null) {
                                                TextView leftFrontWheelText = (TextView) rootView.findViewById(R.id.left_front_wheel_text);
                                                if (leftFrontWheelText != null) {
                                                    TextView leftMirrorText = (TextView) rootView.findViewById(R.id.left_mirror_text);
                                                    if (leftMirrorText != null) {
                                                        TextView leftRearSideText = (TextView) rootView.findViewById(R.id.left_rear_side_text);
                                                        if (leftRearSideText != null) {
                                                            TextView leftRearWheelText = (TextView) rootView.findViewById(R.id.left_rear_wheel_text);
                                                            if (leftRearWheelText != null) {
                                                                TextView rearBumperText = (TextView) rootView.findViewById(R.id.rear_bumper_text);
                                                                if (rearBumperText != null) {
                                                                    TextView rightDoorText = (TextView) rootView.findViewById(R.id.right_door_text);
                                                                    if (rightDoorText != null) {
                                                                        TextView rightFrontSideText = (TextView) rootView.findViewById(R.id.right_front_side_text);
                                                                        if (rightFrontSideText != null) {
                                                                            TextView rightFrontWheelText = (TextView) rootView.findViewById(R.id.right_front_wheel_text);
                                                                            if (rightFrontWheelText != null) {
                                                                                TextView rightMirrorText = (TextView) rootView.findViewById(R.id.right_mirror_text);
                                                                                if (rightMirrorText != null) {
                                                                                    TextView rightRearSideText = (TextView) rootView.findViewById(R.id.right_rear_side_text);
                                                                                    if (rightRearSideText != null) {
                                                                                        TextView rightRearWheelText = (TextView) rootView.findViewById(R.id.right_rear_wheel_text);
                                                                                        if (rightRearWheelText != null) {
                                                                                            TextView roofText = (TextView) rootView.findViewById(R.id.roof_text);
                                                                                            if (roofText != null) {
                                                                                                TextView trunkLidText = (TextView) rootView.findViewById(R.id.trunk_lid_text);
                                                                                                if (trunkLidText != null) {
                                                                                                    // Reached only when every lookup above returned a
                                                                                                    // view; the root is cast to LinearLayout only here,
                                                                                                    // after all children were found.
                                                                                                    return new AutoDetailsBinding3((LinearLayout) rootView, autoDetailsBanner, pickupCommitButton, centerImage, binding, allLayout, chassisText, engineHoodText, frontBumperText, leftDoorText, leftFrontSideText, leftFrontWheelText, leftMirrorText, leftRearSideText, leftRearWheelText, rearBumperText, rightDoorText, rightFrontSideText, rightFrontWheelText, rightMirrorText, rightRearSideText, rightRearWheelText, roofText, trunkLidText);
                                                                                                }
                                                                                                // The innermost check has no else because its
                                                                                                // success branch returns, so falling out of it means
                                                                                                // only the trunk lid view was missing.
                                                                                                str = "tvTrunkLid";
                                                                                            } else {
                                                                                                str = "tvRoof";
                                                                                            }
                                                                                        } else {
                                                                                            str = "tvRightRearWheel";
                                                                                        }
                                                                                    } else {
                                                                                        str = "tvRightRearSide";
                                                                                    }
                                                                                } else {
                                                                                    str = "tvRightMirror";
                                                                                }
                                                                            } else {
                                                                                str = "tvRightFrontWheel";
                                                                            }
                                                                        } else {
                                                                            str = "tvRightFrontSide";
                                                                        }
                                                                    } else {
                                                                        str = "tvRightDoor";
                                                                    }
                                                                } else {
                                                                    str = "tvRearBumper";
                                                                }
                                                            } else {
                                                                str = "tvLeftRearWheel";
                                                            }
                                                        } else {
                                                            str = "tvLeftRearSide";
                                                        }
                                                    } else {
                                                        str = "tvLeftMirror";
                                                    }
                                                } else {
                                                    str = "tvLeftFrontWheel";
                                                }
                                            } else {
                                                str = "tvLeftFrontSide";
                                            }
                                        } else {
                                            str = "tvLeftDoor";
                                        }
                                    } else {
                                        str = "tvFrontBumper";
                                    }
                                } else {
                                    str = "tvEngineHood";
                                }
                            } else {
                                str = "tvChassis";
                            }
                        } else {
                            // Taken when the toolbar include exists but R.id.all_layout does not;
                            // none of the text views below it are searched in that case.
                            str = "rlAll";
                        }
                    } else {
                        str = "llTitle";
                    }
                } else {
                    str = "ivCenterImg";
                }
            } else {
                str = "btnPickupCommit";
            }
        } else {
            // The first lookup failed, so no other view in the layout was searched and the message
            // names the banner.
            str = "autoDetailsBanner";
        }
        // NullPointerException is unchecked, so neither inflate method declares it; it propagates
        // to whoever inflated or bound the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
