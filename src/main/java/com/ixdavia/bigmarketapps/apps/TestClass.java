/*
 * Sorts a fixed twelve-number array with two hand-written algorithms and logs each result.
 * funSortArray runs a bubble sort and selectionSort a selection sort. Both change sortArray in
 * place, since arr is the same array object, so whichever runs second gets already sorted input.
 * Either way the logged order is 3, 4, 4, 4, 4, 5, 5, 6, 6, 6, 7, 7.
 */
package com.ixdavia.bigmarketapps.apps;

import android.util.Log;

public class TestClass {
    int[] sortArray={5,4,6,4,6,7,3,4,5,6,7,4};
    int temp;
    public void funSortArray(){
        int i;
        int j=sortArray.length-1;
        int indexLoop=0;
        // After each pass the largest value left in indices 0..j has moved to index j, so j
        // shrinks by one; 12 values take 11 passes.
        while (j>0){
           for (i=0;i<j;i++){


            if (sortArray[i]>sortArray[i+1]){

                temp=sortArray[i];
                sortArray[i]=sortArray[i+1];
                sortArray[i+1]=temp;
            }
        }
        j--;
        }
        for (indexLoop=0;indexLoop<sortArray.length;indexLoop++){
            Log.v("sort","sorted array "+ sortArray[indexLoop]);
        }

    }


    int[] arr;

    public void selectionSort(){
        int n=sortArray.length;
        // arr refers to the same array as sortArray, so swap reorders the field itself.
        arr=sortArray;
        for(int i=0;i<n-1;i++){
            int min=i;
            for(int j=i+1;j<n;j++){
                if (arr[j]<arr[min]){
                    min=j;

                }

            }

            // When the minimum already sits at i, min equals i and the swap leaves the array
            // unchanged.
            swap(i,min);

        }

        int indexLoop=0;
        for (indexLoop=0;indexLoop<sortArray.length;indexLoop++){
            Log.v("sort","sorted array "+ arr[indexLoop]);
        }


    }

    private void swap(int first,int second){
        int temp=arr[first];
        arr[first]=arr[second];
        arr[second]= temp;


    }
}
