/*
 * Builds the tiles of a home page of groups and places them into rows of a layout. doInBackground
 * turns the group list into top-level views, with one tile per group and consecutive size-3 groups
 * stacked in pairs into columns. onPostExecute then places those views into two or three rows,
 * depending on orientation, and uses each view's Integer tag as its width. Building the tiles also
 * fills listaImageView and listaFlechas in group order, and onPostExecute indexes them alongside
 * listGrupos to load images and arrow drawables. Tapping a tile plays a press animation and then
 * reports the group to the activity, which must implement IGrupoEvent.
 */
package air.epaper.protec.Orbyt.adapter.inflater;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.interfaz.IGrupoEvent;
import air.epaper.protec.Orbyt.interfaz.IPublicacionGHEvent;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.BitmapUtils;
import air.epaper.protec.Orbyt.utils.DimensUtils;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.utils.logmanager.LogManager;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.look.Slook;
import com.samsung.android.sdk.look.airbutton.SlookAirButton;
import com.samsung.android.sdk.look.airbutton.SlookAirButtonAdapter;

import java.util.ArrayList;
import java.util.Date;

public class GrupoInflaterAT extends AsyncTask<Void, Void, Void> {

	/**
	 * These are size values read from Grupo.getSizeAndroid. A top-level view's tag holds its width
	 * in row units, and size-3 groups are stacked into a column tagged SIZE_LEVEL1.
	 */
	public final int SIZE_LEVEL3 = 3;
	public final int SIZE_LEVEL2 = 2;
	public final int SIZE_LEVEL1 = 1;

	private Activity activity;
	private AnimatorSet animatorSet;

	private ArrayList<Grupo> listGrupos;
	private ArrayList<View> listaViews;
	private ArrayList<ImageView> listaImageView;
	private ArrayList<ImageView> listaFlechas;
	private LinearLayout linearLayout;
	private LinearLayout fila1;
	private LinearLayout fila2;
	private LinearLayout fila3;
	
	/**
	 * Page position; in portrait, only page 0 gets the extra publicity image in row three.
	 */
	private int phPosition;
	private boolean isAirButtonSupported = false;

	private LogManager logManager = new LogManager(GrupoInflaterAT.class.getName());

	public GrupoInflaterAT(LinearLayout linearLayout,
			ArrayList<Grupo> listGrupos, Activity activity, int position) {

		this.linearLayout = linearLayout;
		this.listGrupos = listGrupos;
		this.listaImageView = new ArrayList<ImageView>();
		this.listaFlechas = new ArrayList<ImageView>();
		this.activity = activity;
		this.phPosition = position;
		this.animatorSet = new AnimatorSet();

		// Initialize Air Button
		Slook slook = new Slook();
		// Any failure, including missing Slook support on the device, leaves air buttons disabled,
		// so insertarView attaches none.
		try {
			slook.initialize(activity);
			isAirButtonSupported = slook.isFeatureEnabled(1);
		} catch (SsdkUnsupportedException e) {
			isAirButtonSupported = false;
		} catch (Throwable e) {
			e.printStackTrace();
			isAirButtonSupported = false;
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		// This only builds the views; placing them into rows waits for onPostExecute, which runs
		// after this returns.
		listaViews = getViewtoInsert(listGrupos);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (AppUtils.isLandScape(activity)) {
			inflateLandPaginaHome(linearLayout);
		} else {
			inflatePortPaginaHome(linearLayout);
		}

		String URLArchivos;
		// The tiles were built in the same order as listGrupos, including both members of a
		// stacked pair, so index i of listaImageView, listaFlechas and listGrupos refers to the
		// same group.
		for (int i = 0; i < listaImageView.size(); i++) {
			URLArchivos = "http://quiosco.example/" + listGrupos.get(i).getImagen();

			BitmapUtils.loadImagen(activity, listaImageView.get(i),	URLArchivos, null);

			listaFlechas.get(i).setImageDrawable(ResourcesUtils.getGrupoFlecha(activity, listGrupos.get(i).getColor()));
		}

	}

	/**
	 * Walks the groups once. A size-3 group followed by another size-3 group is paired in one
	 * column, and i++ skips the partner; a lone size-3 group gets a column of its own; any other
	 * size becomes a single tile. For sizes [3,3,3,1] this yields a pair column (groups 0 and 1),
	 * a single column (group 2) and a size-1 tile (group 3).
	 */
	private ArrayList<View> getViewtoInsert(ArrayList<Grupo> listGrupos) {

		ArrayList<View> listReturn = new ArrayList<View>();

		for (int i = 0; i < listGrupos.size(); i++) {
			Grupo currentGrupo = listGrupos.get(i);

			if (currentGrupo.getSizeAndroid() == SIZE_LEVEL3) {
				if (i + 1 < listGrupos.size()) {
					Grupo nextGrupo = listGrupos.get(i + 1);
					if (nextGrupo.getSizeAndroid() == SIZE_LEVEL3) {
						// Insertamos columna de 2
						listReturn.add(getLinearLayoutC3(currentGrupo, nextGrupo, true));
						i++;
					} else {
						// Insertamos columna de 1
						listReturn.add(getLinearLayoutC3(currentGrupo, null, false));
					}
				} else {
					listReturn.add(getLinearLayoutC3(currentGrupo, null, false));
				}
			} else {
				listReturn.add(getLinearLayout(currentGrupo,currentGrupo.getSizeAndroid()));
			}
		}

		return listReturn;
	}

	/**
	 * Fills up to three rows greedily in list order: rows one and two hold a width of 3 each and
	 * row three holds 2. A view that does not fit the current row opens the next row, with its own
	 * width as the starting total. In row three, a view that does not fit is skipped. Example with
	 * widths [2,1,2,2]: 2 and 1 fill row one (total 3), the first 2 starts row two, and the second
	 * 2 (total 4) moves to row three.
	 */
	private void inflatePortPaginaHome(LinearLayout linearLayout) {

		this.fila1 = (LinearLayout) linearLayout.findViewById(R.id.llFila1);
		this.fila2 = (LinearLayout) linearLayout.findViewById(R.id.llFila2);
		this.fila3 = (LinearLayout) linearLayout.findViewById(R.id.llFila3);

		boolean isFila1 = true;
		boolean isFila2 = false;
		boolean isFila3 = false;

		int anchoTotal = 0;

		for (View currentView : listaViews) {
			
			// Every view from getViewtoInsert carries an Integer tag: the size for a single tile,
			// or SIZE_LEVEL1 for a stacked column.
			int tag = (Integer) ((LinearLayout) currentView).getTag();

			if (isFila1) {
				//validacion 3
				if ((anchoTotal + tag) <= 3) {
					insertarView(fila1, (LinearLayout) currentView);
					anchoTotal = anchoTotal + tag;
					if (anchoTotal >= 3) {
						isFila1 = false;
						isFila2 = true;
						anchoTotal = 0;
					}
				} else {
					insertarView(fila2, (LinearLayout) currentView);
					anchoTotal = tag;
					isFila1 = false;
					isFila2 = true;
				}
			} else if (isFila2) {
				//validacion 3
				if ((anchoTotal + tag) <= 3) {
					insertarView(fila2, (LinearLayout) currentView);
					anchoTotal = anchoTotal + tag;
					if (anchoTotal >= 3) {
						isFila2 = false;
						anchoTotal = 0;
					}
				} else {
					insertarView(fila3, (LinearLayout) currentView);
					anchoTotal = tag;
					isFila2 = false;
				}
				// isFila3 only takes effect once isFila2 has been cleared, because the isFila2
				// branch is tested first.
				isFila3 = true;
			} else if (isFila3) {
				//validacion
				if ((anchoTotal + tag) <= 2) {
					insertarView(fila3, (LinearLayout) currentView);
					anchoTotal = anchoTotal + tag;
				}
			}
		}

		//Anhadimos ImageView publicidad
		if(this.phPosition == 0 && fila3 != null){
			ImageView imageView = new ImageView(this.activity);
			imageView.setId(R.id.ivConoceOrbyt);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.MATCH_PARENT);
			
			lp.weight = 1f;
			int paddingPixel = (int) DimensUtils.convertDpToPixel(10f, activity);
			imageView.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);
			imageView.setLayoutParams(lp);
			
			fila3.addView(imageView);
			
			GeneralAPI.setPublicidadXMLGrupo(this.activity, imageView);
		}
		
	}

	/**
	 * Landscape uses two rows that hold a width of 4 each. A view that overflows row one starts
	 * row two, and views that do not fit row two are skipped.
	 */
	private void inflateLandPaginaHome(LinearLayout linearLayout) {
		
		this.fila1 = (LinearLayout) linearLayout.findViewById(R.id.llFila1);
		this.fila2 = (LinearLayout) linearLayout.findViewById(R.id.llFila2);

		boolean isFila1 = true;
		
		int anchoTotal = 0;

		for (View currentView : listaViews) {
			int tag = (Integer) ((LinearLayout) currentView).getTag();

			if (isFila1) {
				//validacion 4
				if ((anchoTotal + tag) <= 4) {
					insertarView(fila1, (LinearLayout) currentView);
					anchoTotal = anchoTotal + tag;
					if (anchoTotal >= 4) {
						isFila1 = false;
						anchoTotal = 0;
					}
				} else {
					insertarView(fila2, (LinearLayout) currentView);
					anchoTotal = tag;
					isFila1 = false;
				}
			} else {
				//validacion 4
				if ((anchoTotal + tag) <= 4) {
					insertarView(fila2, (LinearLayout) currentView);
					anchoTotal = anchoTotal + tag;
				}
			}
		}

	}

	/**
	 * When the feature is available, each direct child of the inserted view gets an air button.
	 */
	private void insertarView(LinearLayout layout, LinearLayout currentView) {
		layout.addView(currentView);		

		if (this.isAirButtonSupported) {
			for (int i = 0; i < currentView.getChildCount(); i++) {
				View view = currentView.getChildAt(i);
				createListWidgetFromView(view);
			}
		}
		
	}

	/**
	 * Wraps one tile with 10 dp margins. For size 3, the wrapper takes weight 1 of the height
	 * inside a vertical column; any other size takes a weight equal to the size across the row and
	 * is tagged with it for the row-filling logic.
	 */
	private LinearLayout getLinearLayout(final Grupo grupo, final int sizeAndroid) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		int paddingPixel = (int) DimensUtils.convertDpToPixel(10f, activity);
		lp.setMargins(paddingPixel, paddingPixel, paddingPixel, paddingPixel);

		LinearLayout linearLayout = new LinearLayout(activity);

		LinearLayout.LayoutParams lpb = null;
		if(sizeAndroid == 3){
			lpb = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
			linearLayout.setLayoutParams(lpb);
		}else{
			lpb = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, sizeAndroid);
			linearLayout.setLayoutParams(lpb);
			linearLayout.setTag(sizeAndroid);
		}
		linearLayout.addView(getImageView(grupo), lp);
		return linearLayout;
	}

	/**
	 * Builds a vertical column with a weight sum of 2. A pair puts two half-height tiles in a
	 * column of row weight 1; a single tile fills half the height of a column of row weight 2.
	 * Both cases are tagged SIZE_LEVEL1, so the row logic counts the column as width 1.
	 */
	private LinearLayout getLinearLayoutC3(Grupo grupo, Grupo nextGrupo, boolean isWaitList) {

		LinearLayout linLayC3 = new LinearLayout(activity);
		linLayC3.setWeightSum(2);
		linLayC3.setOrientation(LinearLayout.VERTICAL);

		linLayC3.addView(getLinearLayout(grupo, SIZE_LEVEL3));

		if (isWaitList) {
			linLayC3.addView(getLinearLayout(nextGrupo, SIZE_LEVEL3));
			LinearLayout.LayoutParams lpb = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
			linLayC3.setLayoutParams(lpb);
		} else {
			LinearLayout.LayoutParams lpb = new LinearLayout.LayoutParams(
					0, LinearLayout.LayoutParams.MATCH_PARENT, 2);
			linLayC3.setLayoutParams(lpb);
		}

		linLayC3.setTag(SIZE_LEVEL1);

		return linLayC3;

	}

	/**
	 * Inflates a group tile, colors its background from the group color and registers its image
	 * and arrow views for onPostExecute. The Grupo is stored as the view's tag, which the air
	 * button code reads back.
	 */
	private View getImageView(final Grupo grupo) {
		LayoutInflater vi = activity.getLayoutInflater();
		View view = vi.inflate(R.layout.grupo_layout, null);

		View principalLayout = view.findViewById(R.id.ll_principal);

		int idColor = ResourcesUtils.getColor(activity,
				grupo.getColor());
		principalLayout.setBackgroundColor(idColor);

		ImageView ivElementHome = (ImageView) view.findViewById(R.id.iv_element_home);
		this.listaImageView.add(ivElementHome);

		ImageView ivFlecha = (ImageView) view.findViewById(R.id.iv_flecha);
		this.listaFlechas.add(ivFlecha);

		TextView tvTitulo = (TextView) view.findViewById(R.id.tv_titulo);
		tvTitulo.setText(grupo.getTitulo().toUpperCase());

		TextView tvSubtitulo = (TextView) view.findViewById(R.id.tv_subtitulo);
		tvSubtitulo.setText(grupo.getTexto().toUpperCase());

		view.setTag(grupo);

		// animacion
		final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

		// bounce interpolator
		final OvershootInterpolator overshootInterpolator = new OvershootInterpolator(
				5.0f);

		view.setOnClickListener(new View.OnClickListener() {

			// A tap shrinks the tile to 85% in 200 ms, then springs it back to full size with an
			// overshoot; the group is reported to the activity only when the second animation
			// ends.
			public void onClick(final View v) {

				ViewPropertyAnimator.animate(v).setInterpolator(decelerateInterpolator).setDuration(200).scaleX(.85f)
				.scaleY(.85f).setListener(new Animator.AnimatorListener() {
					public void onAnimationCancel(Animator animation) {

					}

					public void onAnimationEnd(Animator animation) {
						// Bounce back to do the correct scale values.
						ViewPropertyAnimator.animate(v).setInterpolator(overshootInterpolator).setDuration(200).scaleX(1f)
						.scaleY(1f).setListener(new Animator.AnimatorListener() {

							@Override
							public void onAnimationStart(Animator animation) {

							}

							@Override
							public void onAnimationRepeat(Animator animation) {
							}

							@Override
							public void onAnimationEnd(Animator animation) {
								((IGrupoEvent) activity).grupoTap(grupo);
							}

							@Override
							public void onAnimationCancel(Animator animation) {
							}
						});
					}

					public void onAnimationRepeat(Animator animation) {
					}

					public void onAnimationStart(Animator animation) {
					}
				});
			}
		});

		return view;
	}

	// ================= BLOQUE AIR BUTTON ===
	public SlookAirButton createListWidgetFromView(View view) {

		// The view's tag must be the Grupo set in getImageView; the popup list comes from that
		// group's publications.
		Grupo currentGrupo = (Grupo) view.getTag();
		SlookAirButton mListWidget = new SlookAirButton(view, getAdapterAirButtonList(currentGrupo), 2);
		mListWidget.setDirection(2);


		/* The listener to handle user action on an item of the list. */
		mListWidget.setItemSelectListener(mCallback);

		return mListWidget;
	}

	private SlookAirButton.ItemSelectListener mCallback = new SlookAirButton.ItemSelectListener() {

		@Override
		public void onItemSelected(View view, int index, Object item) {

			// An index of -1 is ignored. Any other index is used as a position in the publication
			// list that GestorGrupos returns for the group, fetched again here.
			if (index != -1) {
				Grupo currentGrupo = (Grupo) view.getTag();
				ArrayList<PublicacionGrupoHome> listaPublicaciones = GestorGrupos
						.getInstance(activity).getPublicacionesByGrupo(currentGrupo);
				PublicacionGrupoHome currentPublicacionGrupoHome = listaPublicaciones.get(index);

				// fromDate is one hour (3,600,000 ms) after the current time.
				Date fromDate = new Date(new Date(System.currentTimeMillis()).getTime() + 3600000L);

				((IPublicacionGHEvent) activity).publicacionGHTap(currentGrupo, currentPublicacionGrupoHome, fromDate);
			}

		}

	};

	/**
	 * Creates one item per publication, showing only its name; with no publications the adapter is
	 * empty.
	 */
	public SlookAirButtonAdapter getAdapterAirButtonList(final Grupo grupo) {

		ArrayList<SlookAirButtonAdapter.AirButtonItem> list = new ArrayList<SlookAirButtonAdapter.AirButtonItem>();
		ArrayList<PublicacionGrupoHome> listaPublicaciones = GestorGrupos
				.getInstance(activity).getPublicacionesByGrupo(grupo);

		if (listaPublicaciones.size() > 0) {
			for (PublicacionGrupoHome currentPublicacionGrupoHome : listaPublicaciones) {
				list.add(new SlookAirButtonAdapter.AirButtonItem(null, currentPublicacionGrupoHome.getNombre(), null));
			}

		}

		return new SlookAirButtonAdapter(list);
	}

}
