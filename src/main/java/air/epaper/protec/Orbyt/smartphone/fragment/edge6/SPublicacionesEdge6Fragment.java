/*
 * Shows a side panel of publication icons over a blurred copy of the activity's main content,
 * slides it in and out, and opens the publication a user taps. onCreateView parses the menu and
 * home-group XML stored in default SharedPreferences. initializeEdgePublications then resolves the
 * configured names to menu entries and records each entry's group in gruposEdge, and
 * inicializarLista inflates one icon for each user publication whose label matches. A tap routes
 * on a marker in the link: external viewer, in-app web, or a publication looked up in the local
 * database, which is downloaded from the group's publications XML when missing and the device is
 * online. removeFragment animates the panel out, pops the back stack and can open the downloads
 * fragment, and swipes reach it through ISwipable and the gesture detector built in initViews.
 */
package air.epaper.protec.Orbyt.smartphone.fragment.edge6;

import air.epaper.protec.Orbyt.R;
import air.epaper.protec.Orbyt.database.GestorGrupos;
import air.epaper.protec.Orbyt.dialog.DialogMensaje1Button;
import air.epaper.protec.Orbyt.interfaz.IMostrarProgress;
import air.epaper.protec.Orbyt.modelo.grupo.Grupo;
import air.epaper.protec.Orbyt.modelo.grupo.PublicacionGrupoHome;
import air.epaper.protec.Orbyt.modelo.menu.CategoriaMenu;
import air.epaper.protec.Orbyt.modelo.menu.GrupoMenu;
import air.epaper.protec.Orbyt.modelo.menu.PublicacionMenu;
import air.epaper.protec.Orbyt.parser.LeerMenu;
import air.epaper.protec.Orbyt.parser.LeerXMLHome;
import air.epaper.protec.Orbyt.parser.LeerXMLPublicaciones;
import air.epaper.protec.Orbyt.smartphone.SHomeActivity;
import air.epaper.protec.Orbyt.smartphone.api.SHomeAPI;
import air.epaper.protec.Orbyt.smartphone.fragment.SDescargasFragment;
import air.epaper.protec.Orbyt.smartphone.interfaz.ISwipable;
import air.epaper.protec.Orbyt.smartphone.modelo.Edge6Publicacion;
import air.epaper.protec.Orbyt.smartphone.utils.Edge6Utils;
import air.epaper.protec.Orbyt.utils.AppUtils;
import air.epaper.protec.Orbyt.utils.ClientProvider;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.transition.TransitionInflater;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanrelor.utils.logmanager.LogManager;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class SPublicacionesEdge6Fragment
		extends Fragment
		implements IMostrarProgress, ISwipable {

	///Atributos
	private LogManager logManager = new LogManager( SPublicacionesEdge6Fragment.class.getName( ) );
	/**
	 * Set true while the exit animation runs, reported by isBeingRemoved, and cleared once the
	 * back stack has been popped.
	 */
	private boolean isRemoving;
	/**
	 * Keeps the entrance animation from replaying when the view is rebuilt for the same instance,
	 * for example after the preferences fragment is popped off frame_edge.
	 */
	private boolean alreadyLoaded;
	/**
	 * Menu entries resolved from the configured names, in the order getNombresPublicaciones
	 * returns them; names with no menu match are left out.
	 */
	private ArrayList<PublicacionMenu> publicacionesEdge;
	private ArrayList<GrupoMenu> listaGrupoMenus;
	private ArrayList<Grupo> listaGrupos;
	/**
	 * Filled by getPublicacionEdge with the group that contained each resolved entry; read on a
	 * tap to find the home group for the download fallback.
	 */
	private HashMap<PublicacionMenu, GrupoMenu> gruposEdge = new HashMap<>( );
	/**
	 * Links each Edge6Publicacion given an icon to the menu entry it matched, so the click handler
	 * can recover it.
	 */
	private HashMap<Edge6Publicacion, PublicacionMenu> mapaPublicaciones = new HashMap<>( );
	private LinearLayout llPublicaciones;
	private boolean isScrolling = false;
	private RelativeLayout rlCargando;
	/**
	 * Obtained once per instance and shared with the gesture helper; handleScrollFinished computes
	 * its velocity.
	 */
	private VelocityTracker velocity = VelocityTracker.obtain( );
	private ImageView blurredImage;

	@Override
	public View onCreateView( final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		final View view = inflater.inflate( R.layout.edge6_fragment, container, false );
		initViews( view );
		// Blurs the activity's mainContent view into blurredImage, so initViews must run first to
		// assign that field.
		Edge6Utils.setBlurredImage( getActivity( ), getActivity( ).findViewById( R.id.mainContent ), blurredImage );
		// Must be parsed before initializeEdgePublications, which searches listaGrupoMenus; the
		// key is the GrupoMenu class name.
		listaGrupoMenus = LeerMenu.parseaXMLMenu( PreferenceManager.getDefaultSharedPreferences(
				getContext( ) ).getString( GrupoMenu.class.getName( ),
				"" ) );
		// Home groups are used only by the download fallback, which matches a group by title.
		listaGrupos = LeerXMLHome.parseaXMLHome( PreferenceManager.getDefaultSharedPreferences(
				getContext( ) ).getString( Grupo.class.getName( ),
				"" ), getContext() );
		// Order matters: inicializarLista iterates publicacionesEdge, which this call builds.
		initializeEdgePublications( );
		inicializarLista( inflater, container );
		return view;
	}

	private void startAnimations() {
		AlphaAnimation animation = new AlphaAnimation( 0, 1 );
		// The backdrop fades in over 400 ms and stays opaque because of fill-after.
		animation.setDuration( 400 );
		animation.setFillAfter( true );
		blurredImage.startAnimation( animation );
		for( int i = 0 ; i < llPublicaciones.getChildCount( ) ; i++ ) {
			AnimationSet set = new AnimationSet( true );
			set.setDuration( 400 );
			// Each icon slides in from 250 px to the right, staggered by 100 ms: the third icon (i
			// = 2) starts at 200 ms and finishes at 600 ms.
			set.setStartOffset( i * 100 );
			set.addAnimation( new TranslateAnimation( 250, 0, 0, 0 ) );
			llPublicaciones.getChildAt( i ).startAnimation( set );
		}
	}

	private void initViews( View view ) {
		blurredImage = view.findViewById( R.id.blurred_image );
		blurredImage.setOnClickListener( new View.OnClickListener( ) {
			@Override
			public void onClick( View v ) {
				// Tapping the backdrop dismisses the panel without opening downloads.
				removeFragment( false );
			}
		} );
		llPublicaciones = view.findViewById( R.id.llEdge6 );
		rlCargando = view.findViewById( R.id.rl_cargando );
		ImageView ivMiCarpeta = view.findViewById( R.id.ivMiCarpetaEdge );
		ImageView ivSettings = view.findViewById( R.id.ivSettingsEdge );
		ivMiCarpeta.setOnClickListener( new View.OnClickListener( ) {
			@Override
			public void onClick( View view ) {
				// The folder icon dismisses the panel and then opens the downloads fragment.
				removeFragment( true );
			}
		} );

		ivSettings.setOnClickListener( new View.OnClickListener( ) {
			@Override
			public void onClick( View view ) {
				// Settings replace the content of frame_edge and go on the back stack, so Back
				// brings this panel back; alreadyLoaded then stops the animation from replaying.
				getFragmentManager( ).beginTransaction( ).replace( R.id.frame_edge,
						new SPreferencesPublicacionesEdge6Fragment( ),
						SPreferencesPublicacionesEdge6Fragment.class.getName( ) )
						.addToBackStack( SPreferencesPublicacionesEdge6Fragment.class.getName( ) )
						.commit( );
			}
		} );
		final GestureDetector gestureDetector = new GestureDetector(
				getActivity( ), new Edge6Utils.MyGestureDetector( this, velocity ) );
		View.OnTouchListener onTouchListener = new View.OnTouchListener( ) {

			@Override
			public boolean onTouch( View v, MotionEvent event ) {
				// Events the gesture detector consumes are not handled further here.
				if(gestureDetector.onTouchEvent( event )) {
					return true;
				}
				// When a finger lifts after setIsScrolling(true), the flag is reset and the
				// velocity is computed.
				if(event.getAction( ) == MotionEvent.ACTION_UP && isScrolling) {
					isScrolling = false;
					handleScrollFinished( );
				}
				// Returning false leaves the event to the view's own handling.
				return false;
			}
		};
		llPublicaciones.setOnTouchListener( onTouchListener );
	}

	@Override
	public void onViewCreated( final View view, Bundle savedInstanceState ) {
		super.onViewCreated( view, savedInstanceState );
		// Animates only on a fresh creation, never on a state restore or a second view for this
		// instance.
		if(savedInstanceState == null && !alreadyLoaded) {
			startAnimations( );
			alreadyLoaded = true;
		}
	}

	private void inicializarLista( LayoutInflater inflater, ViewGroup container ) {
		// Icons follow the user's publication order. Each one takes the first menu entry whose
		// label matches exactly, case-sensitively, and the break keeps it to a single view;
		// publications with no match get no icon.
		ArrayList<Edge6Publicacion> edge6Publicacions = Edge6Utils.getEdge6PublicacionesByUser( getActivity( ) );
		for( final Edge6Publicacion publicacion : edge6Publicacions ) {
			for( PublicacionMenu publicacionMenu : publicacionesEdge ) {
				if(publicacionMenu.getLabel( ).equals( publicacion.getNombre( ) )) {
					mapaPublicaciones.put( publicacion, publicacionMenu );
					final PublicacionMenu finalPublicacionMenu = publicacionMenu;
					View view = inflater.inflate( R.layout.edge6_item, container, false );
					final ImageView imagen = (ImageView) view.findViewById( R.id.ivIcono );
					imagen.setAdjustViewBounds( true );
					imagen.setImageResource( publicacion.getIcono( ) );
					imagen.setOnClickListener( new View.OnClickListener( ) {
						@Override
						public void onClick( View view ) {
							// Sets the return transition before navigating, so the icon animates
							// back when the publication closes.
							setSharedElementReturnTransition(
									TransitionInflater.from( getActivity( ) ).inflateTransition(
											R.transition.change_image_transform ) );
							publicacionMenuClicked( mapaPublicaciones.get( publicacion ),
									gruposEdge.get( finalPublicacionMenu ), publicacion, imagen );
						}
					} );
					// The transition name is the publication name, so the shared-element
					// transition can pair this icon with the target view.
					imagen.setTransitionName( publicacion.getNombre( ) );
					llPublicaciones.addView( view );
					break;
				}
			}
		}
	}

	/**
	 * Slides the panel 250 px right and fades the backdrop over 400 ms in parallel. The listener
	 * on the slide pops the back stack only when the slide ends, so the exit stays visible.
	 */
	public void removeFragment( final boolean toMiCarpeta ) {
		isRemoving = true;
		final TranslateAnimation animation = new TranslateAnimation( 0, 250, 0, 0 );
		animation.setDuration( 400 );
		animation.setFillAfter( true );
		animation.setAnimationListener( new Animation.AnimationListener( ) {
			@Override
			public void onAnimationStart( Animation animation ) {
			}

			@Override
			public void onAnimationEnd( Animation animation ) {
				getFragmentManager( ).popBackStack( );
				isRemoving = false;
				if(toMiCarpeta) {
					// Reuses a downloads fragment found by tag when it is already added; otherwise
					// it creates one and replaces frame_content, adding it to the back stack.
					Fragment fragment = getFragmentManager( ).findFragmentByTag(
							SDescargasFragment.class.getName( ) );
					if(fragment == null || !fragment.isAdded( )) {
						fragment = new SDescargasFragment( );
						Bundle bundle = new Bundle( );
						// modo_sin_conexion is true when the device reports no connection.
						bundle.putBoolean( "modo_sin_conexion",
								!AppUtils.isConnected( getActivity( ) ) );
						fragment.setArguments( bundle );
						getFragmentManager( )
								.beginTransaction( )
								.replace( R.id.frame_content, fragment,
										SDescargasFragment.class.getName( ) )
								.addToBackStack( SDescargasFragment.class.getName( ) ).commit( );
					}
				}
			}

			@Override
			public void onAnimationRepeat( Animation animation ) {
			}
		} );
		llPublicaciones.startAnimation( animation );
		AlphaAnimation alphaAnimation = new AlphaAnimation( 1, 0 );
		alphaAnimation.setDuration( 400 );
		alphaAnimation.setFillAfter( true );
		blurredImage.startAnimation( alphaAnimation );
	}

	public boolean isBeingRemoved( ) {
		return isRemoving;
	}

	///
	///Funciones privadas dentro
	///
	private void initializeEdgePublications( ) {
		// Rebuilt on each onCreateView, because the menu XML is re-read there.
		publicacionesEdge = new ArrayList<>( );
		String[] nombresPublicaciones = Edge6Utils.getNombresPublicaciones( getActivity( ) );
		for( String nombre : nombresPublicaciones ) {
			PublicacionMenu publicacionEdge = getPublicacionEdge( nombre );
			if(publicacionEdge != null) {
				publicacionesEdge.add( publicacionEdge );
			}
		}
	}

	/**
	 * Within each group, category publications are searched before the group's direct
	 * publications, and the first case-insensitive label match wins. For example, if a label
	 * appears in a category of group A and directly under group B, A's entry is returned and
	 * mapped to A. Returns null when nothing matches.
	 */
	private PublicacionMenu getPublicacionEdge( String nombre ) {
		for( GrupoMenu grupoMenu : listaGrupoMenus ) {
			if(grupoMenu.getListaCategorias( ).size( ) > 0) {
				for( CategoriaMenu categoriaMenu : grupoMenu.getListaCategorias( ) )
					for( PublicacionMenu publicacionMenu : categoriaMenu.getListaPublicacion( ) ) {
						if(publicacionMenu.getLabel( ).equalsIgnoreCase( nombre )) {
							gruposEdge.put( publicacionMenu, grupoMenu );
							return publicacionMenu;
						}
					}
			}
			if(grupoMenu.getListaPublicaciones( ).size( ) > 0) {
				for( PublicacionMenu publicacionMenu : grupoMenu.getListaPublicaciones( ) )
					if(publicacionMenu.getLabel( ).equalsIgnoreCase( nombre )) {
						gruposEdge.put( publicacionMenu, grupoMenu );
						return publicacionMenu;
					}
			}
		}
		return null;
	}

	private void publicacionMenuClicked( final PublicacionMenu publicacionMenu, GrupoMenu grupoMenu, final Edge6Publicacion edge6Publicacion, final View edge6View ) {
		// A link holding WEB_TAG_NO is opened with ACTION_VIEW once every occurrence of the marker
		// is removed; WEB_TAG_SI goes to AppUtils.lanzarWeb instead. Both need a connection and
		// dismiss the panel first.
		if(publicacionMenu.getLink( ).contains( "WEB_TAG_NO" )) {
			if(AppUtils.isConnected( getActivity( ) )) {
				String link = publicacionMenu.getLink( ).replace( "WEB_TAG_NO", "" );
				removeFragment( false );
				startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( link ) ) );
			} else {
				showDialog( getString( R.string.no_conexion ) );
			}
		} else if(publicacionMenu.getLink( ).contains( "WEB_TAG_SI" )) {
			if(AppUtils.isConnected( getActivity( ) )) {
				String link = publicacionMenu.getLink( ).replace( "WEB_TAG_SI", "" );
				removeFragment( false );
				AppUtils.lanzarWeb( getActivity( ), link, null, 0 );
			} else {
				showDialog( getString( R.string.no_conexion ) );
			}
		} else {
			// Any other link is treated as a publication and looked up by its full link in the
			// local database.
			PublicacionGrupoHome publicacionGrupoHome = GestorGrupos.getInstance( getActivity( ) ).getPublicacionByLink( publicacionMenu.getLink( ) );
			//Hemos encontrado la publicacion en la misma BBDD de la aplicacion
			if(publicacionGrupoHome != null) {
				//Se lanza directamente.
				SHomeAPI.getInstance( (SHomeActivity) getActivity( ), this )
						.elementoPublicacionOnClick( publicacionGrupoHome,
								new Date( System.currentTimeMillis( ) ), edge6Publicacion,
								edge6View );
			}
			//Algo ha ido mal o no tenemos simplemente publicaciones para poder otorgarla, con lo cual tenemos que ir a buscar.
			else {
				// The fallback needs a connection; offline, the user gets the no-connection
				// dialog.
				if(AppUtils.isConnected( getActivity( ) )) {
					logManager.warn( "NO HEMOS ENCONTRADO LA PUBLICACION" );
					//Descargar y volver a insertar las publicaciones.
					Grupo grupo = null;
					// The home group is matched by comparing the menu group's label with the group
					// title, ignoring case. If none matches, nothing further happens: no request,
					// no dialog.
					for( Grupo grupoHome : listaGrupos ) {
						//Encontramos el grupo al que pertenece.
						if(grupoMenu.getLabel( ).equalsIgnoreCase( grupoHome.getTitulo( ) )) {
							grupo = grupoHome;
							break;
						}
					}
					if(grupo != null) {
						final Grupo finalGrupo = grupo;
						// URL = the group's Android base URL followed by the fixed publications
						// XML path.
						final String xmlPublicacionesGH = grupo.getUrlAndroid( ).concat(
								"/includes/xml/publicaciones.xml" );
						ClientProvider.getInstance( getActivity( ) )
								.get( xmlPublicacionesGH, new AsyncHttpResponseHandler( ) {
									@Override
									public void onStart( ) {
										// The progress overlay is shown here and hidden on
										// failure, on a non-200 or empty response, or when the
										// publication is still missing; this class does not hide
										// it on the found path.
										mostrarProgress( true );
										logManager.info( "Start Downloading: " + xmlPublicacionesGH );
									}

									@Override
									public void onSuccess( int statusCode, Header[] headers, byte[] responseBody ) {
										// If the fragment is detached by the time the response
										// arrives, it is ignored, so no views or dialogs are
										// touched.
										if(!isAdded( )) {
											return;
										}
										//Hemos descargado el xml de publicaciones
										// correctamente
										if(statusCode == 200 && responseBody != null) {
											// The bytes are decoded with the platform default
											// charset.
											String xmlPublicacionesString = new String( responseBody );
											//Parseamos el XML y obtenemos la lista de publicaciones de grupo home.
											ArrayList<PublicacionGrupoHome> listaPublicacionesGrupoHome = LeerXMLPublicaciones.leerPublicacionesGH( xmlPublicacionesString );
											//Insertar la lista de publicaciones del grupo en la BBDD.
											GestorGrupos.getInstance( getActivity( ) )
													.insertarAllPublicacionesGrupoHome( listaPublicacionesGrupoHome, finalGrupo );
											//Crear la nueva lista
											PublicacionGrupoHome publicacionGrupoHome = GestorGrupos.getInstance( getActivity( ) ).getPublicacionByLink( publicacionMenu.getLink( ) );
											//Hemos encontrado la publicacion tras
											// descargar todas las publicaciones.
											if(publicacionGrupoHome != null) {
												SHomeAPI.getInstance( (SHomeActivity) getActivity( ), SPublicacionesEdge6Fragment.this )
														.elementoPublicacionOnClick(
																publicacionGrupoHome,
																new Date( System.currentTimeMillis( ) ),
																edge6Publicacion, edge6View );
											}
											//Algo ha fallado se ha metido algo mal.
											else {
												logManager.wtf( "Pero cmo no va a haber publicacin ahora?" );
												//Mostrar Dialog con error.
												showDialog( getString( R.string.ocurrio_error_descarga_publicacion ) );
												mostrarProgress( false );
											}
										} else mostrarProgress( false );
										//Algo ha ocurrido en la descarga.
									}

									@Override
									public void onFailure( int statusCode, Header[] headers, byte[] responseBody, Throwable error ) {
										//Hemos recibido un error
										logManager.error( "Failed to download " + xmlPublicacionesGH );
										mostrarProgress( false );
									}
								} );
					}
				} else {
					showDialog( getString( R.string.no_conexion ) );
				}
			}
		}
	}

	private void showDialog( String s ) {
		// No button action is passed, so the dialog only shows the message.
		new DialogMensaje1Button( getActivity( ), s, null ).show( );
	}

	//
	//IMETODOS
	//

	@Override
	public void mostrarProgress( boolean mostrar ) {
		// GONE also removes the overlay from layout; isLoading reports VISIBLE as loading.
		rlCargando.setVisibility( mostrar ? View.VISIBLE : View.GONE );
	}

	public boolean isLoading( ) {
		return rlCargando.getVisibility( ) == View.VISIBLE;
	}

	private void handleScrollFinished( ) {
		// Units of 1000 give pixels per second; the result stays in the tracker and is not read in
		// this class.
		velocity.computeCurrentVelocity( 1000 );
	}

	@Override
	public void onRightSwipe( ) {
		// A right swipe dismisses the panel the same way a backdrop tap does.
		removeFragment( false );
	}

	@Override
	public void onLeftSwipe( ) {

	}

	@Override
	public void setIsScrolling( boolean scrolling ) {
		// Set by the gesture side and read by the touch listener on ACTION_UP.
		isScrolling = scrolling;
	}
}
