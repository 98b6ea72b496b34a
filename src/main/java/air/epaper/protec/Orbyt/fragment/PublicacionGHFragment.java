/*
 * Shows the publications of one group as pages in a zoom-transition ViewPager, with a category
 * filter popup, an ad banner and a back arrow. onCreate restores or reads the group, categories
 * and filtered list, and onCreateView hands the inflated layout to setupView. setupView builds a
 * new PublicacionesGHAdapter on every call, and the adapter inflates and caches one page view per
 * position in viewPagerViewSparseArray. The first page created is filled at once, while the others
 * are filled when the pager settles on them, with the view tag recording whether that has
 * happened. Between onResume and onStop a local broadcast receiver re-checks the rows of the
 * current page and reveals the access overlay on purchased publications.
 */
package air.epaper.protec.Orbyt.fragment;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.adapter.SpinnerPopupPublicacionesAdapter;
import air.epaper.protec.Orbyt.database.GestorContratos;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.metricas.TrackingHelper;
import air.epaper.protec.Orbyt.modelo.api.GeneralAPI;
import air.epaper.protec.Orbyt.modelo.grupo.Categoria;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.grupo.api.PublicacionGrupoHomeAPI;
import air.epaper.protec.Orbyt.services.LoginIntentService;
import air.epaper.protec.Orbyt.stats.OrbytAnalitica;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.DateUtils;
import air.epaper.protec.Orbyt.utils.ResourcesUtils;
import air.epaper.protec.Orbyt.view.CirclePageIndicator;
import air.epaper.protec.Orbyt.view.JazzyViewPager;
import air.epaper.protec.Orbyt.view.QuickAction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lanrelor.utils.logmanager.LogManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Fragmento utilizado para mostrar la pantalla
 * las revistas.
 *
 */
@SuppressLint("UseSparseArrays") 
public class PublicacionGHFragment extends Fragment{
	private final LogManager logManager = new LogManager(PublicacionGHFragment.class.getName());
	// Elementos de la vista 
	private JazzyViewPager viewPager;
	private CirclePageIndicator circlePageIndicator;
	private TextView tvSpinner;
	// Adaptador para el ViewPager.
	private PublicacionesGHAdapter publicacionesGHAdapter;
	// Array utilizado para el paginador de imaganes
	private HashMap<Integer, View> viewPagerViewSparseArray ;
	// Interfaz para mostrar u ocultar el progreso
	private IMostrarProgress iMostrarProgress;
	// Grupo de publicaciones elegido
	private Grupo grupo;
	// Listado de todos los elementos PublicacionGrupoHome relacionados con el grupo seleccionado
	private ArrayList<PublicacionGrupoHome> listPublicacionesGrupoHome;
	// Listado de todos los elementos PublicacionGrupoHome filtrados por categoria 
	private ArrayList<PublicacionGrupoHome> listaPublicacionesFiltradas;
	// Listado de todas las categorias del grupo seleccionado
	private ArrayList<Categoria> listaCategorias;
	// Quickaction utilizado para el filtro de categorias
	private QuickAction tvSpinnerQuickAction;
	// Categoria seleccionada para filtrar los elementos
	private Categoria  categoriaSeleccionada;
	// Posicion sobre la que se encuentra todo el viewpager
	private int currentViewPagerPosition = 0;
	
	/**
	 * Receives only while registered, between onResume and onStop, and acts only on the current
	 * page's cached view. If that page was never instantiated, the map lookup returns null and
	 * nothing changes.
	 */
	private BroadcastReceiver updateAfterLogin = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Same action string as the IntentFilter registered in onResume, built from this
			// fragment's class name plus LoginIntentService's class name.
			if((PublicacionGHFragment.class.getName() + LoginIntentService.class.getName()).equals(intent.getAction())){
				logManager.warn("Current Position: " + currentViewPagerPosition);
				View view = viewPagerViewSparseArray.get(currentViewPagerPosition);
				if(view != null){
					// The two page layouts use different row ids: landscape has two rows
					// (ll_fila_1, ll_fila_2) and portrait has three (ll_fila1 to ll_fila3). A row
					// missing from the inflated view comes back null and is skipped by
					// mostrarPublicacionesContratadas.
					if(AppUtils.isLandScape(getActivity())){
						LinearLayout llFila_1 = (LinearLayout) view.findViewById(R.id.ll_fila_1);
						LinearLayout llFila_2 = (LinearLayout) view.findViewById(R.id.ll_fila_2);
						mostrarPublicacionesContratadas(llFila_1);
						mostrarPublicacionesContratadas(llFila_2);
					}else{
						LinearLayout llFila_1 = (LinearLayout) view.findViewById(R.id.ll_fila1);
						LinearLayout llFila_2 = (LinearLayout) view.findViewById(R.id.ll_fila2);
						LinearLayout llFila_3 = (LinearLayout) view.findViewById(R.id.ll_fila3);
						mostrarPublicacionesContratadas(llFila_1);
						mostrarPublicacionesContratadas(llFila_2);
						mostrarPublicacionesContratadas(llFila_3);						
					}
				}
			}
		}
	}; 
	
	@Override
	public void onAttach(Activity activity){
		logManager.onFragmentAttached();
		// Only an activity implementing IMostrarProgress supplies the progress callback that
		// onCreateView calls.
		if(activity instanceof IMostrarProgress)
			iMostrarProgress = (IMostrarProgress) activity;
		super.onAttach(activity);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState){
		logManager.onSavedInstance();
		// The unfiltered list is not saved here, because onCreate reloads it from GestorGrupos
		// using the restored grupo.
		outState.putParcelable(Grupo.class.getName(), grupo);
		outState.putParcelableArrayList("filtradas", listaPublicacionesFiltradas);
		outState.putParcelableArrayList(Categoria.class.getName(), listaCategorias);
		outState.putParcelable("categoriaSeleccionada", categoriaSeleccionada);
		super.onSaveInstanceState(outState);
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		logManager.onFragmentCreated();
		// A retained fragment keeps its fields across activity recreation, and onCreate is not
		// called again in that case, so these branches run only on first creation or on restore
		// after the process is lost.
		setRetainInstance(true);
		if(savedInstanceState != null){
			grupo = savedInstanceState.getParcelable(Grupo.class.getName());
			listPublicacionesGrupoHome = GestorGrupos.getInstance(getActivity()).getPublicacionesByGrupo(grupo);
			listaPublicacionesFiltradas = savedInstanceState.getParcelableArrayList("filtradas");
			listaCategorias = savedInstanceState.getParcelableArrayList(Categoria.class.getName());
			categoriaSeleccionada = savedInstanceState.getParcelable("categoriaSeleccionada");
		}else{
			// First creation requires arguments holding the Grupo and the category list, which
			// must not be null because its size is read.
			Bundle args = this.getArguments();
			grupo = args.getParcelable(Grupo.class.getName());
			listPublicacionesGrupoHome = GestorGrupos.getInstance(getActivity()).getPublicacionesByGrupo(grupo);

			listaCategorias = args.getParcelableArrayList(Categoria.class.getName());
			// The filtered list starts as the same list object as the full one. A later filter
			// pick replaces the reference rather than changing this list.
			listaPublicacionesFiltradas = listPublicacionesGrupoHome;
			// With no categories, categoriaSeleccionada stays null, and setupView then hides the
			// filter instead of calling setFiltroCategorias, which reads its name.
			if(listaCategorias.size() > 0)
				categoriaSeleccionada = listaCategorias.get(0);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		logManager.onFragmentCreateView();
		iMostrarProgress.mostrarProgress(false);
		View viewRoot = inflater.inflate(R.layout.publicacion_fragment, container, false);
		setupView(viewRoot);
		return viewRoot;
	}
	@Override
	public void onResume() {
		track();
		// Registration here is matched by the unregister call in onStop, so the receiver never
		// outlives the visible fragment.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateAfterLogin, new IntentFilter(PublicacionGHFragment.class.getName() + LoginIntentService.class.getName()));
		super.onResume();
	}
	/**
	 * Metodo encargado de metricas de Tracking
	 */
    private void track() {
    	// Sends the screen label and a kiosk event stamped with the current time and today's
    	// formatted date, then the analytics page view, which is sent only while an activity is
    	// attached.
    	TrackingHelper.startActivity(getActivity());
		TrackingHelper.etiquetaPantallaApp(this.grupo.getTitulo(), "", "", "", "");
		TrackingHelper.kioskInteractionTrackEvent(System.currentTimeMillis(),
				this.grupo.getTitulo(), DateUtils.getFechaDescargaPDF(new Date()), "");
		TrackingHelper.clearVars();
		TrackingHelper.stopActivity();

		Activity activity = getActivity();
		if (activity != null) {
			OrbytAnalitica orbytAnalitica = OrbytAnalitica.Companion.getInstance();
			orbytAnalitica.sendPageView(activity, grupo.getTitulo());
		}
	}

	/**
	 * Metodo encargado de preparar toda la vista
	 */
    private void setupView(View viewRoot){			
		// Runs from onCreateView and again after each category pick with getView(). Every run
		// creates a new adapter, which replaces the page cache, so all pages are rebuilt from
		// listaPublicacionesFiltradas.
		WebView wvPublicidad = (WebView)viewRoot.findViewById(R.id.wvPublicidad);		
		// -1. Inicializamos el viewpager de imagenes
		viewPager = (JazzyViewPager) viewRoot.findViewById(R.id.viewPager);
		viewPager.setFadeEnabled(false);
		viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.ZoomIn);
		// -2. Inicializamos los indicadores del ViewPager
		circlePageIndicator = (CirclePageIndicator) viewRoot.findViewById(R.id.circlePageIndicator); 
		circlePageIndicator.setFillColor(ResourcesUtils.getColor(getActivity(), grupo.getColor()));
		circlePageIndicator.setPageColor(ResourcesUtils.getColorApagado(getActivity(), grupo.getColor()));
		//  -3. Set se Adapter para el ViewPager
		publicacionesGHAdapter = new PublicacionesGHAdapter();
		// A new adapter starts at page 0, so the tracked position must match it. Otherwise the
		// login receiver and the lazy load would look up a stale position.
		currentViewPagerPosition = 0;
		viewPager.setAdapter(publicacionesGHAdapter);	
		circlePageIndicator.setViewPager(viewPager);
		circlePageIndicator.setCurrentItem(0);
		circlePageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				currentViewPagerPosition = position;
			}
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Loads a page lazily once scrolling settles exactly on the selected page. For
				// example, swiping from page 0 to 1 sets the position to 1 in onPageSelected, and
				// the final onPageScrolled(1, 0.0, 0) then loads page 1.
				if(currentViewPagerPosition == position && positionOffset == 0 && positionOffsetPixels == 0){
					View view = viewPagerViewSparseArray.get(position);
					if(view != null){
						// Solo cargamos los datos si aun no se han cargado para esa posicion
						if(!(Boolean)(view.getTag())){
							view.setTag(true);
							PublicacionGrupoHomeAPI.setPublicacionGrupoHomeData(getActivity(), grupo, view, listaPublicacionesFiltradas, position);	
						}						  
					}
				}				
			}			
			@Override
			public void onPageScrollStateChanged(int state) {	
			}
		});
		LinearLayout llTituloFlecha = (LinearLayout)viewRoot.findViewById(R.id.llFlechaTitulo);
		llTituloFlecha.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back arrow pops this fragment off the activity's back stack at once.
				getActivity().getFragmentManager().popBackStackImmediate();				
			}
		});
		ImageView ivFlecha = (ImageView) viewRoot.findViewById(R.id.ivFlecha);
		ivFlecha.setImageDrawable(ResourcesUtils.getGrupoFlecha(getActivity(), grupo.getColor()));
		TextView tvTitulo = (TextView) viewRoot.findViewById(R.id.tvTitulo);
		tvTitulo.setText(grupo.getTitulo().toUpperCase());
		
		// Inicializamos la publicidad 
		SharedPreferences tinyDB = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// Banners are requested only when the device is connected. The preference key depends on
		// orientation, and only landscape also fills ivConoceOrbyt.
		if(AppUtils.isConnected(getActivity())){
			if(AppUtils.isLandScape(getActivity())){
				GeneralAPI.setPublicidadXMLGrupo(getActivity(), (ImageView)viewRoot.findViewById(R.id.ivConoceOrbyt));
				GeneralAPI.setBanner(getActivity(), wvPublicidad, tinyDB.getString("publicidad_horizontal", null));
			}else{
				GeneralAPI.setBanner(getActivity(), wvPublicidad, tinyDB.getString("publicidad_vertical", null));
			}
		}
		tvSpinner = (TextView) viewRoot.findViewById(R.id.ibSpinner);
		if(listaCategorias.size() == 0)
			tvSpinner.setVisibility(View.GONE);
		else
			setFiltroCategorias();
		
	}
	/**
	 *  Método utilizado para seleccionar la categoria de las revistas 
	 */
	private void setFiltroCategorias(){		
		// The click listener uses tvSpinnerQuickAction, which is created just below. This works
		// because a click can only arrive after this method has returned.
		tvSpinner.setBackgroundDrawable(ResourcesUtils.getSpinnerColor(getActivity(), grupo.getColor()));
		tvSpinner.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tvSpinnerQuickAction.show(v);
				
			}
		});
		
		// Builds the popup as a 220 by 300 dp ListView of the same listaCategorias, so a clicked
		// row position maps directly to a category.
		tvSpinnerQuickAction = new QuickAction(getActivity(), QuickAction.VERTICAL, 1, 1, R.layout.popup_spinner);
		ListView lvFiltroRevistas = new ListView(getActivity());
		tvSpinner.setText(categoriaSeleccionada.getNombre().toUpperCase());
		SpinnerPopupPublicacionesAdapter  adapter = new SpinnerPopupPublicacionesAdapter(getActivity(), R.layout.spinner_publicacion_row, listaCategorias, 0);
		lvFiltroRevistas.setAdapter(adapter);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)AppUtils.convertDpToPixel(220, getActivity()),(int)AppUtils.convertDpToPixel(300, getActivity()));	
		lvFiltroRevistas.setLayoutParams(params);
		lvFiltroRevistas.setDivider(getResources().getDrawable(R.drawable.linea_sobre_gris));
		lvFiltroRevistas.setCacheColorHint(0);
		lvFiltroRevistas.setSelector(R.drawable.list_selector);
		lvFiltroRevistas.setPressed(false);
		tvSpinnerQuickAction.addViewScroll(lvFiltroRevistas);		

		lvFiltroRevistas.setOnItemClickListener(new AdapterView.OnItemClickListener () {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {	
				categoriaSeleccionada = listaCategorias.get(position);
				// Filters from the full list each time rather than from the previous result, so
				// successive picks don't narrow each other.
				listaPublicacionesFiltradas = PublicacionGrupoHomeAPI.getViewPagerFilterPublicacionGH(listPublicacionesGrupoHome, categoriaSeleccionada);
				tvSpinnerQuickAction.dismiss();
				tvSpinner.setText(categoriaSeleccionada.getNombre().toUpperCase());
				// A new filter changes the page count, which the adapter computes only once, so
				// the whole pager is rebuilt.
				setupView(getView());
			}
		});
	}

	/**
	 * Metodo encargado de mostrar el acceso a las publicaciones
	 * ya contratadas
	 *
	 */
	private void mostrarPublicacionesContratadas(LinearLayout lLayout){
		// Each child of a row is a RelativeLayout whose first child contains llcontenedorVer, with
		// the publication stored as its tag. The overlay is shown and raised only for purchased
		// publications and is never hidden here, and slots with no tag are skipped.
		if(lLayout != null){
			RelativeLayout rContendor = null;
			View lLayoutContenedorVer = null;
			PublicacionGrupoHome publicacionAContratar = null;
			for (int j=0; j< lLayout.getChildCount(); j++){
				rContendor = 	(RelativeLayout)lLayout.getChildAt(j);
				lLayoutContenedorVer = rContendor.getChildAt(0).findViewById(R.id.llcontenedorVer);
				publicacionAContratar = (PublicacionGrupoHome) lLayoutContenedorVer.getTag();
				if(publicacionAContratar != null){
					boolean purchased = GestorContratos.getInstance(getActivity()).isPublicacionPurchased(publicacionAContratar);
					if(purchased){
						lLayoutContenedorVer.setVisibility(View.VISIBLE);	
						lLayoutContenedorVer.bringToFront();
					}		
				}
			}
		}			
	}
	@Override
	public void onStop() {
		logManager.onFragmentDestroyed();
		// Unregisters what onResume registered, keeping the two calls paired.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateAfterLogin);
		super.onStop();
	}
	/**
	 * Adapter utilizado para el ViewPager
	 *
	 */
	private class PublicacionesGHAdapter extends PagerAdapter {
		/**
		 * Page count is computed once, from the filtered list at construction time, which is why a
		 * filter change needs a new adapter.
		 */
		private int count;
		/**
		 * Makes the first page ever inflated load its data at once, even if that page is not
		 * position 0.
		 */
		private boolean firstView;
		public PublicacionesGHAdapter() {
			// Each adapter replaces the shared cache, so views from an earlier filter are dropped.
			viewPagerViewSparseArray = new HashMap<Integer, View>();
			count = PublicacionGrupoHomeAPI.getViewPagerCountPublicacionGH(getActivity(), listaPublicacionesFiltradas);
			firstView = true;
		}
		
		@Override
		public int getCount() {
			return count;
		}

		/**
		 * Removes the view from the pager, but the cache keeps it, so instantiateItem adds the
		 * same view back with its loaded data and tag intact.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((LinearLayout) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == ((LinearLayout) object);
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View homeView = null;
			// Reuses the cached view for this position if one exists, otherwise inflates and
			// caches a new one.
			homeView = getVistaHome(position);
			((ViewPager) container).addView(homeView, 0);
			viewPager.setObjectForPosition(homeView, position);
			return homeView;
		}
		/**
		 * Metodo encargado de devolver la vista HOME para cada posicion
		 */
		private View getVistaHome(int position){
			View retorno = null;
			if(viewPagerViewSparseArray.get(position) != null){
				retorno = viewPagerViewSparseArray.get(position);
			}else{
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				retorno = inflater.inflate(R.layout.publicacion_fragment_distribution,null);
				// Loads data at once for position 0 or the first inflated page, and tags every
				// other page false for the lazy load in onPageScrolled. When the pager first
				// creates pages 0 and 1, page 0 is filled and tagged true, while page 1 stays
				// false until the user settles on it.
				if(position == 0 || firstView){ 
					firstView = false;
					retorno.setTag(true);
					PublicacionGrupoHomeAPI.setPublicacionGrupoHomeData(getActivity(), grupo, retorno, listaPublicacionesFiltradas, position);	
				}
				else{					
					retorno.setTag(false);
				}
				viewPagerViewSparseArray.put(position, retorno);
			}
			return retorno;
		}	
	}	
}
