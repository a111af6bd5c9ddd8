/*
 * Declares the Retrofit endpoint for multipart user-info submissions, and in Creator builds the
 * HTTP client behind it. getNetApi takes an OkHttp builder from OkHttpClientUtils and adds an
 * interceptor, a connection pool and a connect timeout. It then builds Retrofit on the primary
 * host with a Gson converter and returns a generated implementation of this interface.
 */
package com.caldavo.lexvonta.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.caldavo.lexvonta.api.HttpRequests;
import com.caldavo.lexvonta.data.bean.PushResponse;
import com.caldavo.lexvonta.data.newnet.OkHttpClientUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.PartMap;
import retrofit2.http.Part;
import retrofit2.http.POST;

public interface NetApi {

    class Creator {
        static NetApi getNetApi() {
            OkHttpClientUtils client = OkHttpClientUtils.newInstance();
            OkHttpClient.Builder okBuilder = client.getOkHttpBuilder();
            // Rebuilds each request from its own builder and forwards it down the chain, returning
            // the response unchanged.
            okBuilder.addInterceptor(new Interceptor(){
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    // 获取请求，定制化
                    Request original = chain.request();
                    Request.Builder requestBuilder = original.newBuilder();
                    Request request = requestBuilder.build();
                    // 默认发送请求
                    okhttp3.Response response = chain.proceed(request);
                    return response;
                }
            })
            //设置连接池最大空闲连接数和保持时间
                    .connectionPool(new ConnectionPool(10, 5, TimeUnit.MINUTES));
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(HttpRequests.getPrimaryHost());

            Gson gson = new GsonBuilder()
                    .setLenient()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            // Response bodies such as PushResponse are parsed by Gson through this factory.
            builder.addConverterFactory(GsonConverterFactory.create());

            //把okHttpBuilder生成的okHttp设置进入Retrofit
            okBuilder.connectTimeout(15, TimeUnit.SECONDS);
            // The 15-second connect timeout was set on okBuilder just before this build, so it is
            // part of the client; settings added to okBuilder after build() would not reach it.
            builder.client(okBuilder.build());
            //生成一个Retrofit.Builder里保存的baseURl生成一个Retrofit
            Retrofit retrofit = builder.build();
            //生成一个含有当前接口的Retrofit
            return retrofit.create(NetApi.class);
        }
    }

    /**
     * Multipart POST, where the leading slash resolves the path against the root of the base URL's
     * host. params and common each become one form part per map entry, and file is added only when
     * it is non-null.
     */
    @Multipart
    @POST("/116/")
    Call<PushResponse> pushUserInfo(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file, @PartMap Map<String, String> common);
}
