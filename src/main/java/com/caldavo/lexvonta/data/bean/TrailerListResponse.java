package com.caldavo.lexvonta.data.bean;

/** A page of trailers under the name the other version of the trailer list uses (same shape as TrailerResponse). */
public class TrailerListResponse extends TrailerResponse {
}
