package com.ixvator.base

import android.app.Application
import com.google.gson.Gson
import com.ixvator.base.pojo.ErrorResponse
import com.ixvator.base.pojo.login.LoginRequestPojo
import com.ixvator.base.utils.retrofit.MyRetrofit
import com.ixvator.stubs.server.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * MyRetrofit's clients against the stand-in server: a log-in and the token check answer the
 * user that logged in, a wrong password is refused, and after log-out the app is told to log in
 * again. (Until ZMApplication is in the build the login URL is set here as setKeys would set it.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerSessionTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val api get() = MyRetrofit.getLoginApiRetrofit(RuntimeEnvironment.getApplication())!!

    @Before
    fun pointAtServer() {
        Constants.PROD_LOGIN_URL = server.url()
        Constants.PROD_BASE_URL = server.url()
        Constants.TOKEN = ""
        MyRetrofit.clear()
    }

    @Test
    fun loginThenTokenCheckAnswersTheUserWhoLoggedIn() {
        val login = api.userLogin(LoginRequestPojo("arjun.mehta@acme.example", "Arjun@2024")).blockingFirst()
        Constants.TOKEN = login.data!!.token!!
        val me = api.authenticateToken().blockingFirst().data!!
        assertEquals(102, me.userId)
        assertEquals("Arjun Mehta", me.empName)
        assertEquals("Engineering", me.departmentName)
        assertFalse(me.isIsTeamLead)
    }

    @Test
    fun wrongPasswordIsRefusedAndLogoutForcesLoginAgain() {
        val refused = runCatching { api.userLogin(LoginRequestPojo("meera", "wrong")).blockingFirst() }
        assertEquals(401, (refused.exceptionOrNull() as HttpException).code())

        Constants.TOKEN = api.userLogin(LoginRequestPojo("meera", "Meera@2024")).blockingFirst().data!!.token!!
        assertTrue(api.authenticateToken().blockingFirst().data!!.isIsTeamLead)
        MyRetrofit.getRetrofit(RuntimeEnvironment.getApplication())!!.logout(1, "").blockingFirst()
        val expired = runCatching { api.authenticateToken().blockingFirst() }.exceptionOrNull() as HttpException
        val body = Gson().fromJson(expired.response()!!.errorBody()!!.string(), ErrorResponse::class.java)
        assertTrue(body.isForceLogin)
    }
}
