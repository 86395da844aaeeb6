#!/bin/bash
# Links the app's resources with the AARs' (Debian's aapt), writes R for the app and each library
# package, and puts the AARs' classes and R into target/classes. Maven runs it in generate-sources.
set -e
cd "$(dirname "$0")/target"
res=() pkgs=()
for aar in dependency/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    [ -d "$d/res" ] || continue
    # aapt v1 can't read these two newer forms
    find "$d"/res -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' \
        -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
rm -rf r && mkdir r
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res "${res[@]}" -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_
javac -nowarn -d classes $(find r -name '*.java')
