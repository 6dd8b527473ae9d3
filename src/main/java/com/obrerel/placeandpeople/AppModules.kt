/*
 * Builds the Koin modules that PlacePeopleApp starts as one list. networkModule makes one
 * OkHttpClient with two interceptors, one that adds the bearer token and one that sends chat-host
 * requests to another server, and one Retrofit on top of that client. `single` entries live as
 * long as the app, `factory` entries are built anew for each injection, and `viewModel` entries
 * belong to their screen; some of them take parameters given at injection. Koin resolves each
 * `get()` by type when an object is first requested, so the order of modules in appModules does
 * not decide construction order.
 */
package com.obrerel.placeandpeople

import androidx.room.Room
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.obrerel.placeandpeople.auth.data.repo.AuthApiRepository
import com.obrerel.placeandpeople.auth.data.repo.AuthFirebaseRepository
import com.obrerel.placeandpeople.auth.domain.AuthInteractor
import com.obrerel.placeandpeople.auth.domain.GoogleLoginInteractor
import com.obrerel.location.LocationRepository
import com.obrerel.placeandpeople.common.DeviceIdRepository
import com.obrerel.placeandpeople.db.AppDatabase
import com.obrerel.placeandpeople.deeplink.ShareDynamicLinkUseCase
import com.obrerel.placeandpeople.messaging.data.repo.MessagesApiRepo
import com.obrerel.placeandpeople.messaging.data.repo.MessagesFirestoreRepo
import com.obrerel.placeandpeople.messaging.domain.ChatInteractor
import com.obrerel.placeandpeople.messaging.domain.ChatListInteractor
import com.obrerel.placeandpeople.messaging.ui.chat.ChatViewModel
import com.obrerel.placeandpeople.messaging.ui.listchat.ListChatViewModel
import com.obrerel.placeandpeople.messaging.ui.support.chat.SupportChatInteractor
import com.obrerel.placeandpeople.messaging.ui.support.chat.SupportChatViewModel
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.repo.cache.UsersDbCache
import com.obrerel.placeandpeople.myprofile.domain.ProfileInteractor
import com.obrerel.placeandpeople.myprofile.ui.expanded.MyProfileViewModel
import com.obrerel.placeandpeople.myprofile.ui.preview.MyProfilePreviewModel
import com.obrerel.placeandpeople.searchprofile.data.LastViewedUidRepository
import com.obrerel.placeandpeople.searchprofile.data.ViewProfileApi
import com.obrerel.placeandpeople.searchprofile.data.ViewProfileRepository
import com.obrerel.placeandpeople.searchprofile.data.ViewedProfileUidsRepository
import com.obrerel.placeandpeople.searchprofile.domain.ViewProfileInteractor
import com.obrerel.placeandpeople.searchprofile.ui.SearchProfileViewModel
import com.obrerel.placeandpeople.burger_actions.BurgerActionViewModel
import com.obrerel.placeandpeople.burger_actions.data.repo.BurgerActionRepository
import com.obrerel.placeandpeople.myprofile.data.repo.ProfileApiRepository
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import com.obrerel.placeandpeople.api.TokenProvider
import com.obrerel.placeandpeople.common.PrefManager
import com.obrerel.placeandpeople.common.PrefManagerNotSendMessages
import com.obrerel.placeandpeople.common.ResourceManager
import com.obrerel.placeandpeople.map.domain.MapInteractor
import com.obrerel.placeandpeople.map0.ui.Map0ViewModel
import com.obrerel.placeandpeople.searchplace.data.repo.PlaceApiRepository
import com.obrerel.placeandpeople.searchplace.ui.SearchPlaceViewModel
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The host MessagesApiRepo names in its paths; requests to it go to the chat_base_url setting.
 */
private const val CHAT_HOST = "chat.prod.messenger.example"

val networkModule = module {
    single { Gson() }
    single { TokenProvider() }
    // The client is built once. `toHttpUrl` parses chat_base_url at that point and throws
    // IllegalArgumentException if the string is not an http or https URL.
    single {
        val chatUrl = androidContext().getString(R.string.chat_base_url).toHttpUrl()
        // The token is read inside the interceptor on every request, not here. So a token saved
        // into this same TokenProvider after the client was built is still sent.
        val tokenProvider: TokenProvider = get()
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = tokenProvider.token
                // With no token, or an empty one, the request goes out unchanged and without an
                // Authorization header.
                if (token.isNullOrEmpty()) chain.proceed(chain.request())
                else chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }
            .addInterceptor { chain ->
                val request = chain.request()
                if (request.url.host != CHAT_HOST) chain.proceed(request)
                else chain.proceed(
                    request.newBuilder().url(
                        request.url.newBuilder().scheme(chatUrl.scheme).host(chatUrl.host).port(chatUrl.port).build()
                    ).build()
                )
            }
            .build()
    }
    // `get()` here resolves the OkHttpClient and Gson singles above. Base URL comes from
    // api_base_url.
    single {
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.api_base_url))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }
}

/**
 * Shared singletons that need only the application context.
 */
val appModule = module {
    single { Analytics() }
    single { PrefManager(androidContext()) }
    single { PrefManagerNotSendMessages(androidContext()) }
    single { ResourceManager(androidContext()) }
}

val authModule = module {
    single { FirebaseAuth.getInstance() }
    single { FirebaseFirestore.getInstance() }
    single { DeviceIdRepository(androidContext()) }
    single { AuthApiRepository.provideAuthRepo(get()) }
    single { AuthFirebaseRepository(get(), get()) }
    // UserRepository gets three dependencies, resolved by type from these modules.
    single { UserRepository(get(), get(), get()) }
    // A new interactor is built for each injection; the repositories it receives are the shared
    // singles.
    factory { AuthInteractor(get(), get(), get(), get()) }
    factory { GoogleLoginInteractor(get(), get(), get(), get()) }
}

val searchModule = module {
    single { LocationRepository(androidContext()) }
    // One Room database for the app, stored in the file "place_and_people.db".
    single { Room.databaseBuilder(androidContext(), AppDatabase::class.java, "place_and_people.db").build() }
    single { UsersDbCache(get()) }
    single { ViewProfileApi.provideRepo(get()) }
    // Registered under the interface type, so asking for ViewProfileRepository gets this Impl;
    // asking for ViewProfileRepository.Impl directly would not match.
    single<ViewProfileRepository> { ViewProfileRepository.Impl(get(), get()) }
    single { MessagesApiRepo.provideMessagesApiRepo(get()) }
    single { MessagesFirestoreRepo(get()) }
    single { LastViewedUidRepository(get()) }
    single { ViewedProfileUidsRepository(get()) }
    factory { ViewProfileInteractor(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { FirebaseDynamicLinks.getInstance() }
    factory { ShareDynamicLinkUseCase(get(), get()) }
    // The two parameters are matched by position, so callers must pass placeUid first and mapUser
    // second.
    viewModel { (placeUid: String?, mapUser: User?) ->
        SearchProfileViewModel(placeUid, mapUser, get(), get(), get(), get())
    }
}

val burgerModule = module {
    single { BurgerActionRepository.provideBurgerActionRepo(get()) }
    single { ProfileApiRepository.provideProfileApiRepo(get()) }
    viewModel { BurgerActionViewModel(get(), get(), get()) }
}

val messagingModule = module {
    factory { ChatListInteractor(get(), get(), get(), get(), get()) }
    factory { SupportChatInteractor(get()) }
    factory { ChatInteractor(get(), get(), get(), get(), get(), get()) }
    viewModel { ListChatViewModel(get(), get(), get()) }
    viewModel { SupportChatViewModel(get(), get(), get(), get()) }
    // Both parameters are Strings matched by position: the interlocutor's uid must come before the
    // user's own uid, or the two are silently swapped.
    viewModel { (interlocutorUid: String, userUid: String) -> ChatViewModel(get(), interlocutorUid, userUid, get()) }
}

val profileModule = module {
    factory { ProfileInteractor(get(), get()) }
    viewModel { MyProfilePreviewModel(get()) }
    // The caller passes the user and the count of new chats, in that order.
    viewModel { (user: User, newChats: Int) -> MyProfileViewModel(get(), user, newChats) }
}

val placesModule = module {
    single { PlaceApiRepository.providePlaceRepo(get()) }
    factory { MapInteractor(get(), get()) }
    viewModel { Map0ViewModel(get()) }
    viewModel { SearchPlaceViewModel(get(), get()) }
}

/**
 * Passed as a whole to startKoin in PlacePeopleApp.
 */
val appModules = listOf(networkModule, appModule, authModule, searchModule, burgerModule, messagingModule, profileModule, placesModule)
