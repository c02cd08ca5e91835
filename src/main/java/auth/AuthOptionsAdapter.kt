/*
 * Shows sign-in and sign-up views in a RecyclerView, one for each entry of authOptions. Each Int
 * entry is also the view type, so onCreateViewHolder picks the view class from that number.
 * onBindViewHolder only restyles button views based on their position. Every view it creates gets
 * the context and the source-screen tracking string. getButtonPositionByType lets callers find
 * where an option sits in the list.
 */
package auth

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.user.presentation.view.custom.AuthButtonView
import com.calnovo.baseapplication.user.presentation.view.custom.AuthLabelView
import com.calnovo.baseapplication.user.presentation.view.custom.AuthenticationView
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignInButton
import com.calnovo.baseapplication.user.presentation.view.custom.Auth0SignUpLabel
import com.calnovo.baseapplication.user.presentation.view.custom.FHSignInButton
import com.calnovo.baseapplication.user.presentation.view.custom.FHSignUpButton
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthLabelView
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaAuthSignUpLabel
import com.calnovo.baseapplication.user.presentation.view.custom.GigyaSignInButton
import com.calnovo.baseapplication.user.presentation.view.custom.LoadingView
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthLabelView
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithAuthSignUpLabel
import com.calnovo.baseapplication.user.presentation.view.custom.ZenithSignInButton

class AuthOptionsAdapter(private val context:Context,
                         private val authOptions:List<Int>,
                         private val authButtonActionsListener: LoadingView,
                         private val trackingParamSourceScreen:String): RecyclerView.Adapter<AuthOptionViewHolder>() {


    override fun getItemCount()=authOptions.size

    /**
     * The entry itself is the view type, so equal entries share recycled views.
     */
    override fun getItemViewType(position:Int)=authOptions[position]

    override fun onBindViewHolder(holder:AuthOptionViewHolder, position:Int) {
        // Branches are tested in order, so a view that matches FacebookAuthButton or AuthLabelView
        // is left unchanged even if it is also an AuthButtonView; only the item at position 0 gets
        // the true style flag.
        when(val target=holder.itemView) {
            is FacebookAuthButton -> return
            is AuthLabelView -> return
            is AuthButtonView -> target.changeBackgroundStyle(position == 0)
        }
    }

    /**
     * Views are built in code, not inflated, and parent is not used; a number with no case here
     * gets a plain AppCompatButton.
     */
    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int)=
        AuthOptionViewHolder(
            when(viewType){
                2 -> Auth0SignInButton(context,trackingParamSourceScreen)
                5 -> Auth0SignUpLabel(context,trackingParamSourceScreen)

                11 -> GigyaSignInButton(context,trackingParamSourceScreen)
                12 -> GigyaAuthLabelView(context,trackingParamSourceScreen)
                13 -> GigyaAuthSignUpLabel(context,trackingParamSourceScreen)

                0 -> ZenithSignInButton(context,trackingParamSourceScreen)
                8 -> ZenithAuthLabelView(context,trackingParamSourceScreen)
                9 -> ZenithAuthSignUpLabel(context,trackingParamSourceScreen)
                10 -> FHSignInButton(context,trackingParamSourceScreen)
                7 -> FHSignUpButton(context,trackingParamSourceScreen)

                // Precondition: the listener must also be an AuthenticationView, or this cast
                // throws ClassCastException.
                1 -> FacebookAuthButton(context,authButtonActionsListener as AuthenticationView,trackingParamSourceScreen)
                else -> AppCompatButton(context)
            })

    /**
     * Returns the index of the first match, or -1 if there is none. Example: with authOptions [0,
     * 1, 5], buttonType 5 gives 2 and buttonType 3 gives -1.
     */
    fun getButtonPositionByType(buttonType:Int)=authOptions.indices.firstOrNull { buttonType==authOptions[it] }?: -1

}
