/*
 * Holds one content entry: a title and subtitle shown by RecyclerViewAdapterContent, a URL opened
 * on tap, and a content-type string.
 */
package com.tortator.guetaapp;

public class Content {
        String strTitle,strSubTitle,URL,strContentType;
        public Content(String title,String subtitle,String URL,String strContentType)
        {
            this.strTitle=title;
            this.strSubTitle=subtitle;
            this.URL=URL;
            this.strContentType=strContentType;
        }
    }
