#!/usr/bin/env python3
"""Print the unpacked AAR dirs (DIR/<artifact>-<version>) in aapt -S order: consumers before their
dependencies (POMs from ~/.m2, coordinates from FLAT = android-libs/flat.txt), the old
com.android.support / android.arch artifacts last so the AndroidX resources win.
Usage: lib_order.py FLAT DIR"""
import os, re, sys
flat, d = sys.argv[1], sys.argv[2]
m2 = os.path.expanduser('~/.m2/repository')
coord = {}  # "<a>-<v>" -> (g, a, v)
for line in open(flat):
    p = line.strip().split(':')
    if len(p) >= 3: coord[p[1] + '-' + p[2]] = (p[0], p[1], p[2])
dirs = sorted(os.listdir(d))
ga = {n: coord[n][:2] for n in dirs if n in coord}
by_ga = {v: k for k, v in ga.items()}
deps = {n: set() for n in dirs}
for n, (g, a) in ga.items():
    pom = os.path.join(m2, g.replace('.', '/'), a, coord[n][2], f'{a}-{coord[n][2]}.pom')
    if not os.path.exists(pom): continue
    t = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', open(pom, encoding='utf-8').read(), flags=re.S)
    for dep in re.findall(r'<dependency>(.*?)</dependency>', t, re.S):
        dg = re.search(r'<groupId>\s*([^<\s]+)', dep); da = re.search(r'<artifactId>\s*([^<\s]+)', dep)
        if dg and da and (dg.group(1), da.group(1)) in by_ga: deps[n].add(by_ga[(dg.group(1), da.group(1))])
old = lambda n: n in ga and ga[n][0].startswith(('com.android.support', 'android.arch'))
consumers = {n: set() for n in dirs}
for n in dirs:
    for x in deps[n]: consumers[x].add(n)
out, done = [], set()
while len(out) < len(dirs):
    ready = [n for n in dirs if n not in done and consumers[n] <= done]
    if not ready: ready = [n for n in dirs if n not in done]  # cycle: take the rest as they come
    n = sorted(ready, key=lambda x: (old(x), x))[0]
    out.append(n); done.add(n)
print('\n'.join(out))
