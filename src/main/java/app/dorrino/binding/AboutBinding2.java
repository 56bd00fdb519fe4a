/*
 * Binds the about screen's text views to eleven MutableLiveData string fields read from a
 * TextViewModel. Each LiveData has a local field id from 0 to 10 and a matching dirty bit from 0x1
 * to 0x400. Replacing the text model sets 0x800, and invalidateAll sets 0x2000. Change callbacks
 * and setters only set bits and request a rebind. executeBindings later takes and clears the bits,
 * re-reads and re-registers each affected LiveData, and writes its value to one or two views. The
 * private constructor must assign every view before its closing invalidateAll, which schedules the
 * first full pass.
 */
package app.dorrino.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.utils.binding.ViewBindings;
import app.dorrino.viewmodel.AboutViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

/**
 * The base class declares most view fields. This subclass adds the root ScrollView, five more text
 * views and the dirty-bit state that drives every pass.
 */
public class AboutBinding2 extends AboutBinding {
	// Lookup for views with IDs for data binding
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Assigns the views that are looked up by ID to slots 13 to 18 of the 19-slot array that
	 * mapBindings fills. The lower slots are found through their binding tags, which the
	 * constructor later clears.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.image, 13);
		sViewsWithIds.put(R.id.tourists, 14);
		sViewsWithIds.put(R.id.description_container, 15);
		sViewsWithIds.put(R.id.step1_container, 16);
		sViewsWithIds.put(R.id.step2_container, 17);
		sViewsWithIds.put(R.id.step2, 18);
	}
	// End lookup for views with IDs for data binding

	private final ScrollView scrollRoot;
	/**
	 * All bits start set, so hasPendingBindings reports true even before construction finishes.
	 * The constructor's invalidateAll then replaces the value with 0x2000 alone.
	 */
	private long dirtyFlags = -1L;

	public AboutBinding2(DataBindingComponent bindingComponent, View root) {
		// 19 is the size of the bindings array, one slot for each mapped view at indices 0 to 18.
		// sIncludes is null, so no included layouts are resolved.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	};

	/**
	 * These views are bound here but are not declared by the base class. The private constructor
	 * assigns them from the bindings array.
	 */
	private final TextView titleView2;
	private final TextView dateView;
	private final TextView countView;
	private final TextView priceView;
	private final TextView descriptionView;

	@Override
	public boolean hasPendingBindings() {
	// Reads the flags under the same lock that the setters and change callbacks use. Any nonzero
	// bit means executeBindings still has work to do.
	synchronized(this) {
			if (dirtyFlags != 0)
				return true;
	}

			return false;

	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
	// Dispatches a LiveData change by the local field id given to updateLiveDataRegistration. The
	// ids map as follows: 0 permissionText, 1 placeDetailName, 2 aboutSubtitle, 3
	// competitionSubtitle, 4 permissionTitle, 5 competitionBody, 6 aboutTitle, 7 aboutBody, 8
	// aboutTerms, 9 aboutContact, 10 competitionTitle. Returning true tells the base class a
	// rebind is needed, and unknown ids return false.
	switch(localFieldId) {
		case 0:
			return onChangeTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 1:
			return onChangeSubtitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 2:
			return onChangeCount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 3:
			return onChangeDate((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 4:
			return onChangeHeader((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 5:
			return onChangePrice((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 6:
			return onChangeTourists((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 7:
			return onChangeDescription((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 8:
			return onChangeStep2((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 9:
			return onChangeStep1((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		case 10:
			return onChangeStep1Text((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
	}
		return false;
	}

	@Override
	public void invalidateAll() {
	synchronized(this) {
			// This assigns rather than ORs. 0x2000 is in every read and write mask in
			// executeBindings, so on its own it re-reads all eleven fields and rewrites every
			// view, which also covers any bits that were already pending.
			dirtyFlags = 0x2000L;
	}

			requestRebind();

	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
	synchronized(this) {
			// Takes a snapshot of the shared flags and clears them under the lock. A change that
			// arrives while this pass runs then sets a fresh bit and is handled by the next pass
			// instead of being wiped.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
	}

		String titleViewModelContent = null;
		String subtitleViewModelContent = null;
		String step1TextViewModelContent = null;
		java.lang.String dateViewModelContent = null;
		java.lang.String countViewModelContent = null;
		java.lang.String descriptionViewModelStep2Content = null;
		java.lang.String headerViewModelContent = null;
		java.lang.String priceViewModelContent = null;
		java.lang.String touristsViewModelContent = null;
		java.lang.String descriptionViewModelContent = null;
		java.lang.String descriptionViewModelStep1Content = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> descriptionViewModelStep1 = null;
		// The model is read once into a local. If it is null, every LiveData below stays null,
		// each registration is replaced with null, and each view receives null text.
		TextViewModel viewModel = this.textViewModel;
		android.arch.lifecycle.MutableLiveData<java.lang.String> subtitleViewModel = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> dateViewModel = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> countViewModel = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> titleViewModel = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> headerViewModel = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> priceViewModel = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> touristsViewModel = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> descriptionViewModel = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> descriptionViewModelStep2 = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> step1TextViewModel = null;

		// 0x2fff covers bits 0x1 through 0x800 plus 0x2000. Each block below tests its own bit
		// plus 0x800 (model replaced) and 0x2000 (full invalidate). For example, 0x2801 = 0x2000 |
		// 0x800 | 0x1.
		if ((dirtyFlags & 0x2fffL) != 0) {

				if ((dirtyFlags & 0x2801L) != 0) {

						if (viewModel != null) {
							// read viewModel.permissionText
							titleViewModel = viewModel.permissionText;
						}
					// Observes the current LiveData as local field 0, replacing whatever was
					// observed under that id before. A later value change then reaches
					// onFieldChange with id 0 and sets bit 0x1.
					updateLiveDataRegistration(0, titleViewModel);


						// getValue can be null before the LiveData is first set, and that null is
						// passed to the view unchanged.
						if (titleViewModel != null) {
							// read viewModel.permissionText.getValue()
							titleViewModelContent = titleViewModel.getValue();
						}
				}
				if ((dirtyFlags & 0x2802L) != 0) {

						if (viewModel != null) {
							// read viewModel.placeDetailName
							subtitleViewModel = viewModel.placeDetailName;
						}
					updateLiveDataRegistration(1, subtitleViewModel);


						if (subtitleViewModel != null) {
							// read viewModel.placeDetailName.getValue()
							subtitleViewModelContent = subtitleViewModel.getValue();
						}
				}
				// Local field 2 reads aboutSubtitle. In the write stage its value goes to
				// countView.
				if ((dirtyFlags & 0x2804L) != 0) {

						if (viewModel != null) {
							// read viewModel.aboutSubtitle
							dateViewModel = viewModel.aboutSubtitle;
						}
					updateLiveDataRegistration(2, dateViewModel);


						if (dateViewModel != null) {
							// read viewModel.aboutSubtitle.getValue()
							dateViewModelContent = dateViewModel.getValue();
						}
				}
				if ((dirtyFlags & 0x2808L) != 0) {

						if (viewModel != null) {
							// read viewModel.competitionSubtitle
							countViewModel = viewModel.competitionSubtitle;
						}
					updateLiveDataRegistration(3, countViewModel);


						if (countViewModel != null) {
							// read viewModel.competitionSubtitle.getValue()
							countViewModelContent = countViewModel.getValue();
						}
				}
				if ((dirtyFlags & 0x2810L) != 0) {

						if (viewModel != null) {
							// read viewModel.permissionTitle
							headerViewModel = viewModel.permissionTitle;
						}
					updateLiveDataRegistration(4, headerViewModel);


						if (headerViewModel != null) {
							// read viewModel.permissionTitle.getValue()
							headerViewModelContent = headerViewModel.getValue();
						}
				}
				if ((dirtyFlags & 0x2820L) != 0) {

						if (viewModel != null) {
							// read viewModel.competitionBody
							priceViewModel = viewModel.competitionBody;
						}
					updateLiveDataRegistration(5, priceViewModel);


						if (priceViewModel != null) {
							// read viewModel.competitionBody.getValue()
							priceViewModelContent = priceViewModel.getValue();
						}
				}
				if ((dirtyFlags & 0x2840L) != 0) {

						if (viewModel != null) {
							// read viewModel.aboutTitle
							touristsViewModel = viewModel.aboutTitle;
						}
					updateLiveDataRegistration(6, touristsViewModel);


						if (touristsViewModel != null) {
							// read viewModel.aboutTitle.getValue()
							touristsViewModelContent = touristsViewModel.getValue();
						}
				}
				if ((dirtyFlags & 0x2880L) != 0) {

						if (viewModel != null) {
							// read viewModel.aboutBody
							descriptionViewModel = viewModel.aboutBody;
						}
					updateLiveDataRegistration(7, descriptionViewModel);


						if (descriptionViewModel != null) {
							// read viewModel.aboutBody.getValue()
							descriptionViewModelContent = descriptionViewModel.getValue();
						}
				}
				// 0x2900 = 0x2000 | 0x800 | 0x100, so aboutTerms is refreshed for its own change,
				// a new model or a full invalidate.
				if ((dirtyFlags & 0x2900L) != 0) {

						if (viewModel != null) {
							// read viewModel.aboutTerms
							descriptionViewModelStep2 = viewModel.aboutTerms;
						}
					updateLiveDataRegistration(8, descriptionViewModelStep2);


						if (descriptionViewModelStep2 != null) {
							// read viewModel.aboutTerms.getValue()
							descriptionViewModelStep2Content = descriptionViewModelStep2.getValue();
						}
				}
				if ((dirtyFlags & 0x2a00L) != 0) {

						if (viewModel != null) {
							// read viewModel.aboutContact
							descriptionViewModelStep1 = viewModel.aboutContact;
						}
					updateLiveDataRegistration(9, descriptionViewModelStep1);


						if (descriptionViewModelStep1 != null) {
							// read viewModel.aboutContact.getValue()
							descriptionViewModelStep1Content = descriptionViewModelStep1.getValue();
						}
				}
				// 0x2c00 = 0x2000 | 0x800 | 0x400, which covers competitionTitle under local field
				// 10.
				if ((dirtyFlags & 0x2c00L) != 0) {

						if (viewModel != null) {
							// read viewModel.competitionTitle
							step1TextViewModel = viewModel.competitionTitle;
						}
					updateLiveDataRegistration(10, step1TextViewModel);


						if (step1TextViewModel != null) {
							// read viewModel.competitionTitle.getValue()
							step1TextViewModelContent = step1TextViewModel.getValue();
						}
				}
		}
		// All writes happen after all reads, and each write uses exactly the mask that guarded its
		// read, so a view only gets a value that was read in this pass. For example, flags of 0x20
		// (competitionBody changed) match only 0x2820, so only summaryView is updated and the
		// other views keep their text.
		if ((dirtyFlags & 0x2801L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewModelContent);
		}
		if ((dirtyFlags & 0x2820L) != 0) {
			// competitionBody is written through ViewBindings.setHtmlText instead of
			// TextViewBindingAdapter.setText.
			ViewBindings.setHtmlText(this.summaryView, priceViewModelContent);
		}
		if ((dirtyFlags & 0x2808L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, countViewModelContent);
		}
		if ((dirtyFlags & 0x2880L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, descriptionViewModelContent);
		}
		// permissionTitle is the only value written to two views, titleView2 and versionView.
		if ((dirtyFlags & 0x2810L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView2, headerViewModelContent);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, headerViewModelContent);
		}
		if ((dirtyFlags & 0x2900L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, descriptionViewModelStep2Content);
		}
		if ((dirtyFlags & 0x2804L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, dateViewModelContent);
		}
		if ((dirtyFlags & 0x2840L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, touristsViewModelContent);
		}
		if ((dirtyFlags & 0x2a00L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionViewModelStep1Content);
		}
		if ((dirtyFlags & 0x2802L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.websiteView, subtitleViewModelContent);
		}
		if ((dirtyFlags & 0x2c00L) != 0) {
			android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, step1TextViewModelContent);
		}
	}

	/**
	 * Receives the array filled by mapBindings. 11 is the number of LiveData local fields (ids 0
	 * to 10). The array indices passed here must stay in step with the base constructor's
	 * parameter order and with the layout's slot numbers.
	 */
	private AboutBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 11
			, (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[15], (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[7], (android.widget.RelativeLayout) bindings[13]
			, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[16]
			, (android.widget.LinearLayout) bindings[18], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[14]);
		// Clearing each tag removes the binding marker that mapBindings used to find the view.
		this.emailView.setTag(null);
		this.phoneView.setTag(null);
		this.scrollRoot = (android.widget.ScrollView) bindings[0];
		this.scrollRoot.setTag(null);
		this.titleView.setTag(null);
		this.titleView2 = (android.widget.TextView) bindings[1];
		this.titleView2.setTag(null);
		this.summaryView.setTag(null);
		this.websiteView.setTag(null);
		this.addressView.setTag(null);
		this.dateView = (android.widget.TextView) bindings[10];
		this.dateView.setTag(null);
		this.countView = (android.widget.TextView) bindings[3];
		this.countView.setTag(null);
		this.priceView = (android.widget.TextView) bindings[4];
		this.priceView.setTag(null);
		this.descriptionView = (android.widget.TextView) bindings[9];
		this.descriptionView.setTag(null);
		this.versionView.setTag(null);
		// setRootTag links the root view to this binding. invalidateAll must come last, after
		// every view field is assigned, because it schedules the first full pass that writes to
		// all of them.
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void setAboutViewModel(AboutViewModel aboutViewModel) {
		// Only stores the reference. No dirty bit is set, no rebind is requested, and
		// executeBindings reads only textViewModel.
		this.aboutViewModel = aboutViewModel;
	}
	@Override
	public void setTextViewModel(TextViewModel textViewModel) {
		this.textViewModel = textViewModel;
	synchronized(this) {
		// 0x800 is in every read mask, so a new text model re-reads and re-registers all eleven
		// LiveData fields on the next pass.
		dirtyFlags |= 0x800L;
	}
		// Raises a change for variable id 3, the same id that setVariable routes to this setter.
		notifyPropertyChanged(3);
		super.requestRebind();
	}


	/**
	 * Each onChange handler below acts only for fieldId 0. In that case it ORs in its field's bit
	 * under the lock and returns true. Any other fieldId returns false and leaves the flags alone.
	 * The bits run from 0x400 for local id 10 down to 0x1 for id 0.
	 */
	private boolean onChangeStep1Text(android.arch.lifecycle.MutableLiveData<java.lang.String> Step1TextViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStep1(android.arch.lifecycle.MutableLiveData<java.lang.String> Step1ViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStep2(android.arch.lifecycle.MutableLiveData<java.lang.String> Step2ViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDescription(android.arch.lifecycle.MutableLiveData<java.lang.String> descriptionViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTourists(android.arch.lifecycle.MutableLiveData<java.lang.String> touristsViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePrice(android.arch.lifecycle.MutableLiveData<java.lang.String> priceViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeHeader(android.arch.lifecycle.MutableLiveData<java.lang.String> headerViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeDate(android.arch.lifecycle.MutableLiveData<java.lang.String> dateViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCount(android.arch.lifecycle.MutableLiveData<java.lang.String> countViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSubtitle(android.arch.lifecycle.MutableLiveData<java.lang.String> subtitleViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> titleViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Routes variable ids from the layout: 3 goes to the text model and 4 to the about model.
		// Any other id returns false to report that the variable was not accepted.
		switch (variableId) {
			case 3:
				setTextViewModel((TextViewModel) variable);
				return true;
			case 4:
				setAboutViewModel((AboutViewModel) variable);
				return true;
		}
		return false;
	}
}
